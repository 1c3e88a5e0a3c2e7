/*
 * Hosts one WebView that opens the configured start URL. It keeps navigation to installation pages
 * inside the view and hands every other link to an outside app through ACTION_VIEW. A progress bar
 * shows between each page's start and finish callbacks. Back walks the WebView history except on
 * the login page, where it falls through to the activity's default. Every URL decision is made by
 * AppConfig, with this activity as the context.
 */
package br.com.pelrotor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
    private WebView webView;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        progressBar = findViewById(R.id.progressBar);
        webView = findViewById(R.id.webView);
        // Set before the first loadUrl below, so the start page already runs with scripts.
        webView.getSettings().setJavaScriptEnabled(true);
        // Installed before the first load, so the start page's own start and finish callbacks
        // already toggle the progress bar.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Pages of the installation stay in the app; every other link opens outside it.
                if (AppConfig.isInstallationUrl(MainActivity.this, url)) {
                    // False lets the WebView load the URL itself.
                    return false;
                }
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                // True tells the WebView to drop its own load, so the current page stays shown.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });
        webView.loadUrl(AppConfig.startUrl(this));
    }

    @Override
    public void onBackPressed() {
        // On the login page Back leaves the app instead of returning to the page before it.
        if (webView.canGoBack() && !AppConfig.isLoginUrl(this, webView.getUrl())) {
            webView.goBack();
        } else {
            // The default handling finishes the activity, as on the login page or when there is no
            // history.
            super.onBackPressed();
        }
    }
}
