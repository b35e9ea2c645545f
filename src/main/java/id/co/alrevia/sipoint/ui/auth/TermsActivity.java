/*
 * Fetches the terms once when created and renders the reply's HTML into a text view. The request
 * uses the stored version's certificate, uri and terms endpoint, plus the stored credentials. The
 * progress bar is hidden on either outcome, and an error code or network failure goes to the
 * shared error helpers instead. Nothing is cached, so each opening makes a new request.
 */
package id.co.alrevia.sipoint.ui.auth;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import id.co.alrevia.sipoint.BaseActivity;
import id.co.alrevia.sipoint.R;
import id.co.alrevia.sipoint.library.LibraryPackageManager;
import id.co.alrevia.sipoint.library.MySingleton;
import id.co.alrevia.sipoint.library.SharedPrefManager;
import id.co.alrevia.sipoint.library.UiTagHandler;
import id.co.alrevia.sipoint.model.Version;

/**
 * Terms and policy page: loads the terms text (HTML) from the server and shows it.
 */
public class TermsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The action bar can be absent, so the up arrow and title are set only when it exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.tools_terms_title);
        }
        final TextView terms = findViewById(R.id.terms);
        final ProgressBar loading = findViewById(R.id.loading);
        final LibraryPackageManager libraryPackageManager = LibraryPackageManager.getInstance();
        SharedPrefManager sharedPrefManager = SharedPrefManager.getInstance(this);
        Version version = sharedPrefManager.loadVersion();

        MySingleton.getInstance(this).apiRequest(version.getCert_api(),
                version.getUri() + version.getTermsEndpoint(),
                "tele-android-" + sharedPrefManager.loadUniqueDevice() + "-indonesia",
                sharedPrefManager.loadUserPass(),
                "",
                response -> {
                    loading.setVisibility(View.GONE);
                    // Parsed as a generic JsonObject: "response" carries the status code and
                    // "datas" the HTML string.
                    JsonObject value = new Gson().fromJson(response.toString(), JsonObject.class);
                    String code = value.get("response").getAsString();
                    if (code.equals("SWT:0000")) {
                        // UiTagHandler is passed for tags Html.fromHtml does not handle itself. No
                        // image getter is given, so img tags are not loaded as pictures.
                        terms.setText(Html.fromHtml(value.get("datas").getAsString(), null, new UiTagHandler()));
                    } else {
                        // Codes other than SWT:0000 are shown with the "KILLME:" marker removed.
                        libraryPackageManager.errorShow(code.replace("KILLME:", ""), TermsActivity.this);
                    }
                },
                error -> {
                    loading.setVisibility(View.GONE);
                    libraryPackageManager.onError(error, TermsActivity.this);
                });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation just closes this activity and returns true to mark the event handled.
        finish();
        return true;
    }
}
