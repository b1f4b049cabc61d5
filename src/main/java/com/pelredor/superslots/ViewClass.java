/*
 * Shows a full-screen WebView that loads a URL built at creation from either an intent extra or a
 * stored preference, with launch-count and id query parameters appended. The WebView client hides
 * the progress bar once a page finishes, swaps in a ReelAnimator dialog when the main frame fails
 * to load, and leaves for CompatG when a URL contains the checkToken string. The dialog reports
 * back through the SlotEventListener callbacks, where onToggle retries by reloading the page. Back
 * presses walk the WebView history before closing the whole task.
 */
package com.pelredor.superslots;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.launch.support.SlotEventListener;
import app.launch.support.ReelAnimator;
import app.launch.support.ReferrerTracker;

@SuppressLint("Registered")
public class ViewClass extends Activity implements SlotEventListener {
    public WebView webView;

    /**
     * Set once in onCreate and loaded right away; only reload() reuses it afterwards.
     */
    public String targetUrl = null;
    @SuppressLint({"SetJavaScriptEnabled", "SdCardPath"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences prefs = getApplicationContext().getSharedPreferences(ReferrerTracker.CHECK_FOR_REFFERER, MODE_PRIVATE);
        prefs.edit();

        Bundle extras = this.getIntent().getExtras();
        // The "_url" extra takes priority and also gets player and project ids. Without it, the
        // stored "url" is used with only the launch counter, e.g. counter 3 gives
        // "...&app_launches=3".
        if (extras != null && extras.getString("_url") != null) {
            targetUrl = extras.getString("_url");
            targetUrl = targetUrl + "&app_launches=" + prefs.getInt("counter", 0) +
                    "&pl_id=" + prefs.getString("OS_PlayerID", null) + "&pr_id="
                    + prefs.getString("OS_ProjID", null);
        } else targetUrl = prefs.getString("url", null) + "&app_launches="
                + prefs.getInt("counter", 0);

        Log.d("URI", targetUrl);

        setContentView(R.layout.rekl);
        webView = findViewById(R.id.interstitial);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setSupportZoom(true);
        settings.setDisplayZoomControls(true);
        settings.setBuiltInZoomControls(false);
        settings.setSupportMultipleWindows(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        webView.isSoundEffectsEnabled();
        webView.getSettings().setDatabasePath("/data/data/" + webView.getContext().getPackageName() + "/databases/");
        CookieManager.getInstance().setAcceptCookie(true);
        webView.setBackgroundColor(Color.parseColor(getString(R.string.vwbg)));
        // The anonymous client reaches this activity's views and methods, so it must stay inside
        // onCreate after setContentView.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The bar stays visible until the first page completes; onToggle shows it again
                // before each reload.
                findViewById(R.id.progress_bar).setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                findViewById(R.id.interstitial).setVisibility(View.GONE);
                showDialog();
            }

            // Failures of images, scripts and other subresources are ignored; only a main-frame
            // failure replaces the page with the dialog.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
                if (req.isForMainFrame()) {
                    findViewById(R.id.interstitial).setVisibility(View.GONE);
                    showDialog();
                }
            }

            // Every numeric and reference argument is zero, false or null; the dialog's only
            // wiring is this activity as eventListener, which routes its callbacks to onToggle and
            // the empty handlers below.
            public void showDialog(){
                ReelAnimator dialog = new ReelAnimator(ViewClass.this, 0, 0,
                        0, 0, 0, 0.0F, null,
                        null,
                        0, 0, 0, 0,
                        false, null);
                dialog.dismissListener = null;
                dialog.eventListener = ViewClass.this;
                dialog.show();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false after startActivity still lets the WebView load the URL itself
                // while this activity finishes.
                if (url.contains(getString(R.string.checkToken))) {
                    startActivity(new Intent(ViewClass.this, CompatG.class));
                    finish();
                    // Zero animation resources make the switch to CompatG appear without a
                    // transition.
                    overridePendingTransition(0,0);
                }
                return false;
            }
        });

        webView.loadUrl(targetUrl);
    }

    @Override
    public void onOpen() {

    }

    /**
     * Retrying reloads the current page rather than targetUrl again, so any WebView navigation is
     * kept.
     */
    @Override
    public void onToggle(boolean autoPlayEnabled) {
        findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
        webView.reload();
    }

    @Override
    public void onClose() {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
            // finishAffinity closes every activity of this task, not only this one.
            finishAffinity();
        }
    }
}
