package com.pelredor.superslots;

import android.app.Activity;
import android.os.Bundle;

import app.launch.AdvertiserIdTask;
import app.launch.AppLinkCallback;
import app.launch.support.ReferrerTracker;

import com.facebook.applinks.AppLinkData;

/** The launcher: counts the launch, then asks the app's server which screen opens. */
public class App extends Activity {
    public PrefHelper store;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        store = new PrefHelper(this);
        store.countLaunch(this);
        new Thread(new AdvertiserIdTask(this)).start();
        AppLinkData.fetchDeferredAppLinkData(this, new AppLinkCallback(this, new ReferrerTracker(), getIntent().getDataString()));
    }
}
