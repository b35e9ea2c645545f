/*
 * Loads one page named by the intent extras into an embedded WebView with JavaScript enabled, and
 * closes on up navigation.
 */
package id.co.alrevia.sipoint.ui.auth;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import id.co.alrevia.sipoint.BaseActivity;
import id.co.alrevia.sipoint.R;

/**
 * Shows the page of the extra "web_url" in a WebView, titled with the extra "web_title".
 */
public class WebActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getIntent().getStringExtra("web_title"));
        }
        WebView webView = findViewById(R.id.web_view);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to a browser app.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(getIntent().getStringExtra("web_url"));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Closes the screen and reports the up event as handled.
        finish();
        return true;
    }
}
