/*
 * Shows the help screen: a list of FAQ entries fetched from the server, plus shortcuts that open
 * an email draft or the phone dialer. onCreate wires the views, toolbar and listeners first, then
 * sends the FAQ request. The success callback turns the JSON reply into Help entries and adds one
 * expandable section per entry, while the expand and collapse listeners restyle each question row.
 * Back and the toolbar up arrow both close the screen with the same zoom transition.
 */
package id.co.alrevia.sipoint.ui.menu.tools;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import iammert.com.expandablelib.ExpandCollapseListener;
import iammert.com.expandablelib.ExpandableLayout;
import iammert.com.expandablelib.Section;

import id.co.alrevia.sipoint.BaseActivity;
import id.co.alrevia.sipoint.R;
import id.co.alrevia.sipoint.library.LibraryPackageManager;
import id.co.alrevia.sipoint.library.MySingleton;
import id.co.alrevia.sipoint.library.SharedPrefManager;
import id.co.alrevia.sipoint.library.UiTagHandler;
import id.co.alrevia.sipoint.model.Help;
import id.co.alrevia.sipoint.model.Version;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HelpActivity extends BaseActivity {

    /**
     * Request fields for the FAQ call; they are set again each time hitApiContentFaq runs.
     */
    String UUID, PPID, UDATA;
    ExpandableLayout expandableLayout;
    Toolbar toolbar;
    SharedPrefManager sharedPrefManager;
    MySingleton mySingleton;
    LibraryPackageManager libraryPackageManager;
    ProgressBar loading;
    Version version;
    Gson gson;
    JsonObject value;
    List<Help> helps;
    Intent intent;
    LinearLayout help1, help2, help3, help5;
    ImageView image;

    /**
     * The toolbar up arrow acts like back. It calls super.onBackPressed directly, so the zoom
     * transition runs once rather than twice, and returning true marks the navigation as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        super.onBackPressed();
        overridePendingTransition(R.anim.zoom_enter_animate, R.anim.zoom_exit_animate);
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.zoom_enter_animate, R.anim.zoom_exit_animate);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        initViewAndObject();
        setupToolbar();
        listener();
        hitApiContentFaq();
        loading.setVisibility(View.VISIBLE);
    }

    /**
     * Must run before setupToolbar and listener, which use the views and helpers assigned here.
     */
    private void initViewAndObject() {
        toolbar = findViewById(R.id.toolbar);
        expandableLayout = findViewById(R.id.exp);
        loading = findViewById(R.id.loading);
        sharedPrefManager = SharedPrefManager.getInstance(this);
        mySingleton = MySingleton.getInstance(this);
        libraryPackageManager = LibraryPackageManager.getInstance();
        version = sharedPrefManager.loadVersion();
        gson = new Gson();

        help1 = findViewById(R.id.help1);
        help2 = findViewById(R.id.help2);
        help5 = findViewById(R.id.help5);
        help3 = findViewById(R.id.help3);
        image = findViewById(R.id.image);
    }


    private void hitApiContentFaq() {
        // The device id is wrapped in a fixed prefix and suffix.
        UUID = "tele-android-" + sharedPrefManager.loadUniqueDevice() + "-indonesia";
        PPID = sharedPrefManager.loadUserPass();
        // The FAQ request sends an empty payload.
        UDATA = "";
        // The certificate comes from the stored version, and the URL is the base uri plus the FAQ
        // endpoint. A reply goes to responseResult. An error hides the spinner and passes the
        // error to the shared error handler.
        mySingleton.apiRequest(sharedPrefManager.loadVersion().getCert_api(),
                version.getUri() + sharedPrefManager.loadVersion().getFaqEndpoint(),
                UUID,
                PPID,
                UDATA,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        responseResult(response);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        loading.setVisibility(View.GONE);
                        libraryPackageManager.onError(error, HelpActivity.this);
                    }
                });
    }


    private void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("Bantuan");
        }
    }

    /**
     * Only the reply code SWT:0000 leads to rendering. Any other code is stripped of its KILLME:
     * prefix and shown as an error, and the spinner is hidden in both branches.
     */
    private void responseResult(JSONObject response) {
        Log.d(libraryPackageManager.TAG_SUCCESS, response.toString());
        value = gson.fromJson(response.toString(), JsonObject.class);
        // The "response" field's toString keeps the JSON quotes around the string, so they are
        // removed before comparing; for example "\"SWT:0000\"" becomes SWT:0000.
        if (value.get("response").toString().replace("\"", "").equals("SWT:0000")) {
            loading.setVisibility(View.GONE);
            // The "datas" element is written back to JSON and parsed into a list of Help. If the
            // field is missing, toJson gives "null", which parses to null, and the check below
            // replaces it with an empty list.
            helps = gson.fromJson(gson.toJson(value.get("datas")), new TypeToken<ArrayList<Help>>() {
            }.getType());
            if (helps == null) {
                helps = new ArrayList<>();
            }
            // The first entry's image is used as the page header
            if (!helps.isEmpty()) {
                Picasso.get().load(helps.get(0).image).fit().centerInside().into(image);
            }
            // The parent row shows the question text. The child row renders the answer as HTML,
            // with UiTagHandler handling tags the platform parser leaves alone.
            expandableLayout.setRenderer(new ExpandableLayout.Renderer<Help.HelpQuestion, Help.HelpAnswer>() {
                @Override
                public void renderParent(View view, Help.HelpQuestion model, boolean isExpanded, int parentPosition) {
                    ((TextView) view.findViewById(R.id.question)).setText(model.text);
                }

                @Override
                public void renderChild(View view, Help.HelpAnswer model, int parentPosition, int childPosition) {
                    ((TextView) view.findViewById(R.id.answer)).setText(Html.fromHtml(model.text, null, new UiTagHandler()));
                }
            });

            // Each entry becomes one section, and sections are appended, so the list keeps the
            // order of "datas".
            for (Help q : helps) {
                expandableLayout.addSection(getSection(q.question, q.answer, q.image));
            }
        } else {
            loading.setVisibility(View.GONE);
            libraryPackageManager.errorShow(value.get("response").toString().replace("\"", "").replace("KILLME:", ""), HelpActivity.this);
        }
    }

    private void listener() {
        // Listeners are registered before the request returns, so they are in place before any
        // section exists. Collapsing sets the row to white with a down arrow.
        expandableLayout.setCollapseListener(new ExpandCollapseListener.CollapseListener<Help.HelpQuestion>() {
            @Override
            public void onCollapsed(int index, Help.HelpQuestion parent, View view) {
                view.findViewById(R.id.ll).setBackgroundColor(Color.parseColor("#FFFFFF"));
                ((ImageView) view.findViewById(R.id.arrow)).setImageResource(R.drawable.ic_caret_arrow_down);
            }
        });
        // Expanding sets the row to a pale yellow with an up arrow, so an open question stands
        // out.
        expandableLayout.setExpandListener(new ExpandCollapseListener.ExpandListener<Help.HelpQuestion>() {
            @Override
            public void onExpanded(int index, Help.HelpQuestion parent, View view) {
                view.findViewById(R.id.ll).setBackgroundColor(Color.parseColor("#FFFFD6"));
                ((ImageView) view.findViewById(R.id.arrow)).setImageResource(R.drawable.ic_caret_arrow_up);
            }
        });

        help1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a mail app with the address filled in, plus a prefilled subject and body
                // prompting the user to describe the question.
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("mailto:support@helpdesk.example"));
                intent.putExtra(Intent.EXTRA_SUBJECT, "Apa yang ingin ditanyakan ?");
                intent.putExtra(Intent.EXTRA_TEXT, "Jelaskan lebih detail...");
                startActivity(intent);
                overridePendingTransition(R.anim.zoom_enter_animate, R.anim.zoom_exit_animate);
            }
        });

        help2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in. The user must still
                // place the call, so no call permission is needed.
                intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + "080000000001"));
                startActivity(intent);
                overridePendingTransition(R.anim.zoom_enter_animate, R.anim.zoom_exit_animate);
            }
        });

        help3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + "080000000002"));
                startActivity(intent);
                overridePendingTransition(R.anim.zoom_enter_animate, R.anim.zoom_exit_animate);
            }
        });

        // Builds the same email draft as help1.
        help5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("mailto:support@helpdesk.example"));
                intent.putExtra(Intent.EXTRA_SUBJECT, "Apa yang ingin ditanyakan ?");
                intent.putExtra(Intent.EXTRA_TEXT, "Jelaskan lebih detail...");
                startActivity(intent);
                overridePendingTransition(R.anim.zoom_enter_animate, R.anim.zoom_exit_animate);
            }
        });
    }

    /**
     * Builds a section whose parent holds the question and whose single child holds the answer
     * together with the entry's image.
     */
    private Section<Help.HelpQuestion, Help.HelpAnswer> getSection(String question, String answer, String image) {
        Section<Help.HelpQuestion, Help.HelpAnswer> section = new Section<>();

        Help.HelpQuestion parent = new Help.HelpQuestion(question);

        List<Help.HelpAnswer> children = new ArrayList<>();
        Help.HelpAnswer child1 = new Help.HelpAnswer(answer, image);
        children.add(child1);

        section.parent = parent;
        section.children.addAll(children);

        return section;
    }
}
