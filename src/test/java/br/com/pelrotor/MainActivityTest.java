/*
 * Drives MainActivity through Robolectric. setUp runs the start lifecycle, then takes the
 * WebViewClient the activity installed from its ShadowWebView, so each test calls the callbacks
 * directly. The tests check the first loaded URL, which links stay in the WebView and which leave
 * through ACTION_VIEW, the progress bar's visibility, and Back. Shadow history lets Back be tested
 * without real page loads.
 */
package br.com.pelrotor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private WebView webView;
    private ShadowWebView shadowWebView;
    private WebViewClient client;

    @Before
    public void setUp() {
        // setup() takes the activity through its start lifecycle, so onCreate has run and the
        // start URL is already loaded.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        webView = activity.findViewById(R.id.webView);
        shadowWebView = shadowOf(webView);
        // This is the anonymous client from onCreate, so calling it tests that code itself.
        client = shadowWebView.getWebViewClient();
    }

    @Test
    public void loadsStartUrlAndKeepsInstallationLinks() {
        assertEquals("https://localhost/portal/login", shadowWebView.getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());

        assertFalse(client.shouldOverrideUrlLoading(webView, "https://localhost/portal/avisos"));
        // No started activity means the link stayed in the WebView.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void opensOtherLinksOutside() {
        for (String url : new String[] {
                "https://example.org/portal/", "http://localhost/portal/", "https://localhost/other/"}) {
            assertTrue(url, client.shouldOverrideUrlLoading(webView, url));
            // getNextStartedActivity takes the intent off the queue, so each pass sees only its
            // own.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(url, started.getDataString());
        }
    }

    @Test
    public void showsProgressWhileAPageLoads() {
        View progressBar = activity.findViewById(R.id.progressBar);
        client.onPageStarted(webView, "https://localhost/portal/avisos", null);
        assertEquals(View.VISIBLE, progressBar.getVisibility());
        client.onPageFinished(webView, "https://localhost/portal/avisos");
        assertEquals(View.GONE, progressBar.getVisibility());
    }

    @Test
    public void backGoesBackInHistoryExceptOnLoginPage() {
        // Two entries make canGoBack true, and the current entry is avisos, not the login page.
        shadowWebView.pushEntryToHistory("https://localhost/portal/login");
        shadowWebView.pushEntryToHistory("https://localhost/portal/avisos");
        activity.onBackPressed();
        // Back on avisos went back in history and left the activity open.
        assertEquals(1, shadowWebView.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // The newest entry is the login page with a query; the query is ignored, so Back skips
        // goBack, the count stays 1 and the activity finishes.
        shadowWebView.pushEntryToHistory("https://localhost/portal/login?next=avisos");
        activity.onBackPressed();
        assertEquals(1, shadowWebView.getGoBackInvocations());
        assertTrue(activity.isFinishing());
    }
}
