/*
 * Builds the attribution launch URL and stores it in the "REFFERER" preferences, as the full URL
 * under "url_temporary" and as its query alone under "url_query". Both builders take the host from
 * "authority" and two path segments from "path1" and "hello". They then add is_facebook, a
 * timestamp in Unix seconds, the stored advertiser_id, "fb_app_id" and the install referrer. The
 * deep-link variant also keeps the link's path and query. getInstallReferrer can block for up to
 * ten seconds.
 */
package app.launch.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class ReferrerTracker {

    /**
     * Name of the private preferences file that every method here reads its inputs from and writes
     * its results to.
     */
    public static final String CHECK_FOR_REFFERER = "REFFERER";
    public static final String FLAG_IS_FACEBOOK = "is_facebook";
    public static final String FLAG_FACEBOOK_TIMESTAMP = "fl_timestamp";
    public static final String FLAG_AD_ID = "advertiser_id";
    public static final String FLAG_APP_ID = "app_id";
    public static final String FLAG_REFERRER = "referrer";
    public static final String STORED_URL_TEMPORARY = "url_temporary";
    public static final String STORED_URL_QUERY = "url_query";
    public static final String STORED_TARGET_URL = "target_url";

    /**
     * Builds and stores the launch URL for an install with no deferred link, marked
     * is_facebook=false.
     */
    public final static void storeOrganicLaunchUrl(final String url, final Context context) {
        final SharedPreferences prefs = context.getSharedPreferences(CHECK_FOR_REFFERER, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        Uri.Builder builder = new Uri.Builder();

        // The timestamp is in Unix seconds, so 12345678 ms becomes "12345". It is computed again
        // for the query, so the two values can differ by a second.
        editor.putString(FLAG_FACEBOOK_TIMESTAMP, String.valueOf(System.currentTimeMillis() / 1000));
        editor.apply();

        builder.scheme("https").encodedAuthority(prefs.getString("authority", null))
                .appendPath(prefs.getString("path1", null))
                .appendPath(prefs.getString("hello", null))
                .appendQueryParameter(FLAG_IS_FACEBOOK, "false")
                .appendQueryParameter(FLAG_FACEBOOK_TIMESTAMP, String.valueOf(System.currentTimeMillis() / 1000))
                .appendQueryParameter(FLAG_AD_ID, prefs.getString(FLAG_AD_ID, null))
                .appendQueryParameter(FLAG_APP_ID, prefs.getString("fb_app_id", null))
                .appendQueryParameter(FLAG_REFERRER, getInstallReferrer(context));

        String validUrl = builder.build().toString().replace("?", "/?");

        editor.putString(STORED_URL_TEMPORARY, validUrl);
        editor.apply();

        // getQuery() returns the decoded query without the slash change.
        editor.putString(STORED_URL_QUERY, builder.build().getQuery());
        editor.apply();
    }

    public static final void storeDeepLinkUrl(final String url, final Uri deepLinkUrl, final Context context) {
        final SharedPreferences prefs = context.getSharedPreferences(CHECK_FOR_REFFERER, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        editor.putString(FLAG_IS_FACEBOOK, "true");
        editor.apply();
        // A link without target_url yields null, and putString with null removes the key.
        editor.putString(STORED_TARGET_URL, deepLinkUrl.getQueryParameter(STORED_TARGET_URL));
        editor.apply();
        editor.putString(FLAG_FACEBOOK_TIMESTAMP, String.valueOf(System.currentTimeMillis() / 1000));
        editor.apply();

        Uri.Builder builder = new Uri.Builder();

        builder.scheme("https").encodedAuthority(prefs.getString("authority", null))
                .appendPath(prefs.getString("path1", null))
                .appendPath(prefs.getString("hello", null))
                .appendPath(deepLinkUrl.getPath().replace("/", ""))
                .appendQueryParameter(FLAG_IS_FACEBOOK, "true")
                .appendQueryParameter(FLAG_FACEBOOK_TIMESTAMP, String.valueOf(System.currentTimeMillis() / 1000))
                .appendQueryParameter(FLAG_AD_ID, prefs.getString(FLAG_AD_ID, null))
                .appendQueryParameter(FLAG_APP_ID, prefs.getString("fb_app_id", null))
                .appendQueryParameter(FLAG_REFERRER, getInstallReferrer(context));

        // The link's own query is appended raw after "&", so it reaches url_temporary but not
        // url_query.
        String validUrl = builder.build().toString().replace("?", "/?") + "&" + deepLinkUrl.getQuery();

        editor.putString(STORED_URL_TEMPORARY, validUrl);
        editor.apply();

        editor.putString(STORED_URL_QUERY, builder.build().getQuery());
        editor.apply();

    }

    public static final String getInstallReferrer(final Context context) {
        // A one-element array lets the listener callback write a result that the enclosing method
        // then returns.
        final String[] referrer = {null};
        final CountDownLatch answered = new CountDownLatch(1);

        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        final InstallReferrerClient client = InstallReferrerClient.newBuilder(context).build();

        client.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    try {
                        referrer[0] = client.getInstallReferrer().getInstallReferrer();
                    } catch (final RemoteException e) {
                        e.printStackTrace();
                    }
                }
                // Counting down in both callbacks ends the wait on success, on an error code or on
                // disconnection.
                answered.countDown();
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
                answered.countDown();
            }
        });

        // waits until the connection callback has answered, at most ten seconds
        try {
            // On timeout await returns false and the method goes on; a callback that comes later
            // still writes the array, but its value is no longer returned.
            answered.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // Setting the interrupt flag again keeps the interruption visible to the caller.
            Thread.currentThread().interrupt();
        }

        // Null unless the service answered OK within ten seconds without a RemoteException.
        return referrer[0];
    }
}
