/*
 * Shows a deposit summary and the bank accounts to transfer to, all taken from intent extras.
 * Unless "tipe" is "nondeposit", the nominal, ticket count and total are formatted with Indonesian
 * grouping; for "nondeposit" the summary and note panels are hidden. setupUI parses the
 * "data-bank" JSON into Bank objects and adds one expandable section per bank. Each section's
 * parent row holds the bank image, account holder and account number with a copy button, and its
 * children are instruction steps with an image and HTML text. Expand and collapse listeners
 * recolor the header and flip its arrow.
 */
package id.co.alrevia.sipoint.ui.menu.topup;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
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
import id.co.alrevia.sipoint.model.BankClass.Bank;
import id.co.alrevia.sipoint.model.BankClass.BankTutorial;
import id.co.alrevia.sipoint.model.BankClass.BankUtama;
import id.co.alrevia.sipoint.model.BankClass.Tutor;
import id.co.alrevia.sipoint.model.Version;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class TopUpSummaryActivity extends BaseActivity {
    TextView deposit,tiketDeposit,totalDeposit,text;
    Toolbar toolbar;
    ExpandableLayout expandableLayout;
    SharedPrefManager sharedPrefManager;
    Gson gson;
    Version version;
    MySingleton mySingleton;
    /**
     * Overwritten by each getSection call, so it holds the parent of the last section built.
     */
    BankUtama bank;
    /**
     * Points at the number view of the most recently rendered parent row.
     */
    TextView norek;
    /**
     * Numeric string, parsed with Integer.valueOf when shown; text that is not a number throws
     * NumberFormatException.
     */
    String bdNominal;
    Integer bdTotal,bdTiket;
    LinearLayout summary;
    RelativeLayout keterangan;
    LibraryPackageManager libraryPackageManager;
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
        setContentView(R.layout.activity_top_up_summary);

        initViewAndObject();
        setupToolbar();
        setupUI();

    }

    private void initViewAndObject() {
        toolbar = findViewById(R.id.toolbar);
        deposit = findViewById(R.id.deposit);
        tiketDeposit = findViewById(R.id.tiketDeposit);
        totalDeposit = findViewById(R.id.totalDeposit);
        expandableLayout = findViewById(R.id.exp);
        text = findViewById(R.id.text);
        summary = findViewById(R.id.summary_linear);
        keterangan = findViewById(R.id.keterangan_linear);
        mySingleton=MySingleton.getInstance(this);
        sharedPrefManager = SharedPrefManager.getInstance(this);
        libraryPackageManager = LibraryPackageManager.getInstance();
        gson =new Gson();
        version = sharedPrefManager.loadVersion();
        // requireNonNull throws if the intent has no extras. Objects.equals accepts a missing
        // "tipe", which is then treated as a deposit.
        if (!Objects.equals(Objects.requireNonNull(getIntent().getExtras()).getString("tipe"), "nondeposit")) {
            bdNominal = Objects.requireNonNull(getIntent().getExtras()).getString("nominal");
            // getInt returns 0 for a missing key, so a missing total or ticket count shows as 0.
            bdTotal = getIntent().getExtras().getInt("total");
            bdTiket = getIntent().getExtras().getInt("tiket");
            // The "in"/"ID" locale groups thousands with dots, so a nominal of "150000" is shown
            // as "Rp 150.000".
            deposit.setText("Rp "+ NumberFormat.getInstance(new Locale("in","ID")).format(Integer.valueOf(bdNominal)));
            tiketDeposit.setText(bdTiket.toString());
            totalDeposit.setText("Rp "+ NumberFormat.getInstance(new Locale("in","ID")).format(bdTotal));
            text.setText("* Silahkan transfer sejumlah Rp "+NumberFormat.getInstance(new Locale("in","ID")).format(bdTotal)+" ke salah satu rekening berikut.");
        }else{
            summary.setVisibility(View.GONE);
            keterangan.setVisibility(View.GONE);
        }
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("Deposit Saldo");
        }
    }
    private void setupUI() {

        // Collapsing sets the header back to white and the arrow back to down; expanding (below)
        // sets a highlight color and the up arrow.
        expandableLayout.setCollapseListener(new ExpandCollapseListener.CollapseListener<BankUtama>() {
            @Override public void onCollapsed(int index, BankUtama item, View view) {
                view.findViewById(R.id.constraintLayout).setBackgroundColor(Color.parseColor("#FFFFFF"));
                ImageView imageView = view.findViewById(R.id.arrow);
                imageView.setImageResource(R.drawable.ic_caret_arrow_down);
            }
        });

        expandableLayout.setExpandListener(new ExpandCollapseListener.ExpandListener<BankUtama>() {
        @Override
        public void onExpanded(int index, BankUtama item, View view) {

            view.findViewById(R.id.constraintLayout).setBackgroundColor(Color.parseColor("#FFFFD6"));
            ImageView imageView = view.findViewById(R.id.arrow);
            imageView.setImageResource(R.drawable.ic_caret_arrow_up);
        }
        });

        expandableLayout.setRenderer(new ExpandableLayout.Renderer<BankUtama, BankTutorial>() {
            @Override
            public void renderParent(View view, BankUtama model, boolean isExpanded, int parentPosition) {
                norek = view.findViewById(R.id.noRek);
                ImageView imageView = view.findViewById(R.id.image);
                // using Picasso, parse the image URL
                Picasso.get()
                        .load(model.image)
                        .placeholder(R.drawable.ic_loading) // Place holder image from drawable folder
                        .fit()
                        .into(imageView);
                ((TextView) view.findViewById(R.id.atasNama)).setText(model.atasNama);
                norek.setText(model.noRek);
                view.findViewById(R.id.copy).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // Dashes are removed before copying, so "123-456-789" is copied as
                        // "123456789".
                        ClipData clip = ClipData.newPlainText("No Rek", model.noRek.replace("-",""));
                        Objects.requireNonNull(clipboard).setPrimaryClip(clip);
                        Toast.makeText(TopUpSummaryActivity.this,"Nomor rekening sudah dicopy",Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void renderChild(View view, BankTutorial model, int parentPosition, int childPosition) {
                ImageView imageView = view.findViewById(R.id.image);
                // using Picasso, parse the image URL
                Picasso.get()
                        .load(model.image)
                        .placeholder(R.drawable.ic_loading) // Place holder image from drawable folder
                        .fit()
                        .into(imageView);
                TextView smallText = view.findViewById(R.id.text);
                // fromHtml renders the step text's markup instead of showing raw tags.
                smallText.setText(Html.fromHtml(model.text));
            }
        });
        // bank list passed in as JSON through the intent extras
        List<Bank> list = gson.fromJson(Objects.requireNonNull(getIntent().getExtras()).getString("data-bank"), new TypeToken<ArrayList<Bank>>(){}.getType());
        // Null becomes an empty list, so no sections are added rather than the loop throwing.
        if (list == null)list = new ArrayList<>();
        for (Bank data : list) {
            // Sections are added in the same order as the JSON array.
            expandableLayout.addSection(getSection(data.getImgBank(),data.getAtasNama(),data.getNoRek(),data.getTutor()));
        }

    }
    private Section<BankUtama, BankTutorial> getSection(String image, String atasNama, String noRek, List<Tutor> tutor) {
        Section<BankUtama, BankTutorial> section = new Section<>();

        //Parent Item
        bank = new BankUtama(image,atasNama,noRek);

        //Child Items
        List<BankTutorial> items = new ArrayList<>();
        // tutor must not be null. Each Tutor becomes one child row in list order, and an empty
        // list gives a bank with no steps.
        for (Tutor model : tutor) {
            items.add(new BankTutorial(model.getTxt(),model.getImgNum()));
        }

        section.parent = bank;
        section.children.addAll(items);

        return section;
    }
}
