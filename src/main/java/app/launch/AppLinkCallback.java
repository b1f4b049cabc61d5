package app.launch;

import android.net.Uri;
import android.util.Log;

import app.launch.support.ReferrerTracker;

import com.pelredor.superslots.App;

public class AppLinkCallback implements c.b.h0.b_2.a_2 {

    public final App app;
    public final ReferrerTracker tracker;
    public final String source;

    @Override
    public void a(c.b.h0.b_2 applinkData) {

        if (applinkData != null) {
            Uri deepLinkUrl = applinkData.b;
            ReferrerTracker.storeDeepLinkUrl(source, deepLinkUrl, app.getApplicationContext());
        } else {
            Log.i("MainLaunch_Workflow", "ApplinkData NULL");
            ReferrerTracker.storeOrganicLaunchUrl(source, app.getApplicationContext());
        }

        Log.d("URLABEFORE", app.store.preferences.getString("url", null) + "&app_launches=" + app.store.getAppLaunches());
        
        new Thread(new JsonLaunchTask(app)).start();
    }

    public AppLinkCallback(App app, ReferrerTracker tracker, String source) {
        this.app = app;
        this.tracker = tracker;
        this.source = source;
    }
}
