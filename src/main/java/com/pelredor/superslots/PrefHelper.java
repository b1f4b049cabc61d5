package com.pelredor.superslots;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.WebSettings;

import app.launch.support.ReferrerTracker;

/** The launchers' settings: the "REFFERER" preferences that the launch flow and ViewClass read. */
public class PrefHelper {
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public PrefHelper(Context context) {
        preferences = context.getSharedPreferences(ReferrerTracker.CHECK_FOR_REFFERER, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public int getAppLaunches() {
        return preferences.getInt("counter", 0);
    }

    /** Counts this launch and stores the settings that the tracking URL and the request are built from. */
    public void countLaunch(Context context) {
        editor.putInt("counter", getAppLaunches() + 1);
        editor.putString("authority", context.getString(R.string.authority));
        editor.putString("path1", context.getString(R.string.path1));
        editor.putString("hello", context.getString(R.string.hello));
        editor.putString("fb_app_id", context.getString(R.string.fb_app_id));
        editor.putString("user_agent", WebSettings.getDefaultUserAgent(context));
        editor.apply();
    }
}
