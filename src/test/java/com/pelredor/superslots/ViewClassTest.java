package com.pelredor.superslots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;

import app.launch.support.ReelAnimator;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ViewClassTest {
    private static SharedPreferences.Editor settings() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("REFFERER", 0).edit();
    }

    private static ViewClass open(Intent intent) {
        return Robolectric.buildActivity(ViewClass.class, intent).setup().get();
    }

    private static WebViewClient client(ViewClass view) {
        return shadowOf(view.webView).getWebViewClient();
    }

    @Test
    public void loadsTheStoredUrlWithTheLaunchCount() {
        settings().putString("url", "https://localhost/offer?a=1").putInt("counter", 3).commit();
        ViewClass view = open(null);
        assertEquals("https://localhost/offer?a=1&app_launches=3", shadowOf(view.webView).getLastLoadedUrl());

        Intent other = new Intent(RuntimeEnvironment.getApplication(), ViewClass.class).putExtra("other", 1);
        assertEquals("https://localhost/offer?a=1&app_launches=3", shadowOf(open(other).webView).getLastLoadedUrl());
    }

    @Test
    public void loadsAnIntentsUrlWithItsParameters() {
        settings().putInt("counter", 2).putString("OS_PlayerID", "player").putString("OS_ProjID", "project").commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewClass.class)
                .putExtra("_url", "https://localhost/push?x=1");
        assertEquals("https://localhost/push?x=1&app_launches=2&pl_id=player&pr_id=project",
                shadowOf(open(intent).webView).getLastLoadedUrl());
    }

    @Test
    public void finishedPageHidesTheProgressBarAndShowsThePage() {
        ViewClass view = open(null);
        assertEquals(View.INVISIBLE, view.webView.getVisibility());
        client(view).onPageFinished(view.webView, "https://localhost/offer");
        assertEquals(View.GONE, view.findViewById(R.id.progress_bar).getVisibility());
        assertEquals(View.VISIBLE, view.webView.getVisibility());
    }

    @Test
    public void loadErrorShowsTheDialogWhoseToggleReloads() {
        ViewClass view = open(null);
        client(view).onPageFinished(view.webView, "https://localhost/offer");
        WebResourceRequest image = (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> false);
        client(view).onReceivedError(view.webView, image, null);
        assertEquals(View.VISIBLE, view.webView.getVisibility());
        assertNull(ShadowDialog.getLatestDialog());

        client(view).onReceivedError(view.webView, -2, "offline", "https://localhost/offer");
        assertEquals(View.GONE, view.webView.getVisibility());
        ReelAnimator dialog = (ReelAnimator) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.reel_toggle).performClick();
        assertEquals(1, shadowOf(view.webView).getReloadInvocations());
        assertEquals(View.VISIBLE, view.findViewById(R.id.progress_bar).getVisibility());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void checkTokenUrlOpensTheGame() {
        ViewClass view = open(null);
        client(view).shouldOverrideUrlLoading(view.webView, "https://localhost/next");
        assertNull(shadowOf(view).getNextStartedActivity());

        client(view).shouldOverrideUrlLoading(view.webView, "https://localhost/" + view.getString(R.string.checkToken));
        assertEquals(CompatG.class.getName(), shadowOf(view).getNextStartedActivity().getComponent().getClassName());
        assertTrue(view.isFinishing());
    }

    @Test
    public void backGoesBackInThePageHistoryElseLeaves() {
        ViewClass view = open(null);
        shadowOf(view.webView).setCanGoBack(true);
        view.onBackPressed();
        assertEquals(1, shadowOf(view.webView).getGoBackInvocations());
        assertFalse(view.isFinishing());

        shadowOf(view.webView).setCanGoBack(false);
        view.onBackPressed();
        assertTrue(view.isFinishing());
    }
}
