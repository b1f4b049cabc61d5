/*
 * Handles the result of a deferred app-link lookup. It stores a launch URL through
 * ReferrerTracker, built from the link when one came back or as an organic launch otherwise, and
 * then hands off to JsonLaunchTask on a new thread for the server request.
 */
package app.launch;

import android.net.Uri;
import android.util.Log;

import app.launch.support.ReferrerTracker;

import com.facebook.applinks.AppLinkData;

import com.pelredor.superslots.App;

public class AppLinkCallback implements AppLinkData.CompletionHandler {

    public final App app;
    public final ReferrerTracker tracker;
    public final String source;

    @Override
    public void onDeferredAppLinkDataFetched(AppLinkData applinkData) {

        // A null result means no deferred link was found for this install, which selects the
        // organic URL.
        if (applinkData != null) {
            Uri deepLinkUrl = applinkData.getTargetUri();
            ReferrerTracker.storeDeepLinkUrl(source, deepLinkUrl, app.getApplicationContext());
        } else {
            Log.i("MainLaunch_Workflow", "ApplinkData NULL");
            ReferrerTracker.storeOrganicLaunchUrl(source, app.getApplicationContext());
        }

        Log.d("URLABEFORE", app.store.preferences.getString("url", null) + "&app_launches=" + app.store.getAppLaunches());
        
        // A fresh thread is needed because JsonLaunchTask makes a blocking network call.
        new Thread(new JsonLaunchTask(app)).start();
    }

    public AppLinkCallback(App app, ReferrerTracker tracker, String source) {
        this.app = app;
        this.tracker = tracker;
        this.source = source;
    }
}
