/*
 * Asks the server which screen to open after launch, with a GET to the stored "url_temporary" plus
 * the launch count, sent with the stored user agent. A reply with success "true" saves its "next"
 * URL as "url" and opens ViewClass. Any other reply, and any network or JSON failure, opens
 * CompatG instead. Every path then finishes app.
 */
package app.launch;

import android.content.Intent;
import android.util.Log;

import com.pelredor.superslots.App;
import com.pelredor.superslots.CompatG;
import com.pelredor.superslots.ViewClass;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonLaunchTask implements Runnable {
    public final App app;

    @Override
    public void run() {
        OkHttpClient client = new OkHttpClient();

        Request.Builder builder = new Request.Builder();
        builder.url(app.store.preferences.getString("url_temporary", null) + "&app_launches=" + app.store.getAppLaunches());
        builder.header("User-Agent", app.store.preferences.getString("user_agent", null));
        builder.method("GET", null);
        Request request = builder.build();
        try {
            String result = client.newCall(request).execute().body().string();
            Log.d("TAG", "getJson: " + result);
            JSONObject jsonObject = new JSONObject(result);
            // A reply without "success" or "next" throws JSONException and falls to the catch
            // branch, so nothing is stored in that case.
            if(jsonObject.getString("success").equals("true")) {
                app.store.editor.putString("url", jsonObject.getString("next"));
                app.store.editor.apply();
                app.startActivity(new Intent(app, ViewClass.class));
            }
            else {
                Intent intent = new Intent(app, CompatG.class);
                // REORDER_TO_FRONT brings an existing CompatG instance forward instead of stacking
                // a new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                app.startActivity(intent);
            }
            app.finish();
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            Intent intent = new Intent(app, CompatG.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            app.startActivity(intent);
            app.finish();
        }

    }

    public JsonLaunchTask(App app) {
        this.app = app;
    }

}
