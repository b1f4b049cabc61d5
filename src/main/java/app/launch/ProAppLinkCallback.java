/*
 * Handles the result of a deferred app-link lookup for ProAct. It stores a launch URL through
 * ReferrerTracker, built from the link when one came back or as an organic launch otherwise. It
 * then starts ProJsonLaunchTask on a new thread for the server request.
 */
package app.launch;

import android.net.Uri;
import android.util.Log;

import app.launch.support.ReferrerTracker;

import com.facebook.applinks.AppLinkData;

import com.pelredor.superslots.ProAct;

public class ProAppLinkCallback implements AppLinkData.CompletionHandler {

    public final ProAct activity;
    public final ReferrerTracker tracker;
    public final String source;

    @Override
    public void onDeferredAppLinkDataFetched(AppLinkData applinkData) {

        // A null result means no deferred link was found for this install, which selects the
        // organic URL.
        if (applinkData != null) {
            Uri deepLinkUrl = applinkData.getTargetUri();
            ReferrerTracker.storeDeepLinkUrl(source, deepLinkUrl, activity.getApplicationContext());
        } else {
            Log.i("MainLaunch_Workflow", "ApplinkData NULL");
            ReferrerTracker.storeOrganicLaunchUrl(source, activity.getApplicationContext());
        }

        Log.d("URLABEFORE", activity.prefHelper.preferences.getString("url", null) + "&app_launches=" + activity.prefHelper.getAppLaunches());
        
        // A fresh thread is needed because ProJsonLaunchTask makes a blocking network call.
        new Thread(new ProJsonLaunchTask(activity)).start();
    }

    public ProAppLinkCallback(ProAct act, ReferrerTracker tracker, String source) {
        this.activity = act;
        this.tracker = tracker;
        this.source = source;
    }
}
