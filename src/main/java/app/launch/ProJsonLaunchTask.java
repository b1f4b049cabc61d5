/*
 * Asks the server which screen follows ProAct, with a GET to the "url_temporary" in prefHelper
 * plus the launch count, sent with the stored user agent. A reply with success "true" saves its
 * "next" URL as "url" and opens ViewClass. Any other reply, and any network or JSON failure, opens
 * CompatG instead. Every path then finishes the activity.
 */
package app.launch;

import android.content.Intent;
import android.util.Log;

import com.pelredor.superslots.CompatG;
import com.pelredor.superslots.ProAct;
import com.pelredor.superslots.ViewClass;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class ProJsonLaunchTask implements Runnable {
    public final ProAct activity;

    @Override
    public void run() {
        OkHttpClient client = new OkHttpClient();

        Request.Builder builder = new Request.Builder();
        builder.url(activity.prefHelper.preferences.getString("url_temporary", null) + "&app_launches=" + activity.prefHelper.getAppLaunches());
        builder.header("User-Agent", activity.prefHelper.preferences.getString("user_agent", null));
        builder.method("GET", null);
        Request request = builder.build();
        try {
            String result = client.newCall(request).execute().body().string();
            Log.d("TAG", "getJson: " + result);
            JSONObject jsonObject = new JSONObject(result);
            // A reply without "success" or "next" throws JSONException and falls to the catch
            // branch, so nothing is stored in that case.
            if(jsonObject.getString("success").equals("true")) {
                activity.prefHelper.editor.putString("url", jsonObject.getString("next"));
                activity.prefHelper.editor.apply();
                activity.startActivity(new Intent(activity, ViewClass.class));
            }
            else {
                Intent intent = new Intent(activity, CompatG.class);
                // REORDER_TO_FRONT brings an existing CompatG instance forward instead of stacking
                // a new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                activity.startActivity(intent);
            }
            activity.finish();
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            Intent intent = new Intent(activity, CompatG.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            activity.startActivity(intent);
            activity.finish();
        }

    }

    public ProJsonLaunchTask(ProAct act) {
        activity = act;
    }

}
