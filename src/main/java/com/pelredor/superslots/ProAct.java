package com.pelredor.superslots;

import android.app.Activity;
import android.os.Bundle;

import app.launch.ProAdvertiserIdTask;
import app.launch.ProAppLinkCallback;
import app.launch.support.ReferrerTracker;

import com.facebook.applinks.AppLinkData;

/** The second launcher, started by an explicit intent: the same flow as App through the Pro* classes. */
public class ProAct extends Activity {
    public PrefHelper prefHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefHelper = new PrefHelper(this);
        prefHelper.countLaunch(this);
        new Thread(new ProAdvertiserIdTask(this)).start();
        AppLinkData.fetchDeferredAppLinkData(this, new ProAppLinkCallback(this, new ReferrerTracker(), getIntent().getDataString()));
    }
}
