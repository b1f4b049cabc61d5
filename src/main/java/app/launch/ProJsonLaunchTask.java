package app.launch;

import android.content.Intent;
import android.util.Log;

import com.pelredor.superslots.CompatG;
import com.pelredor.superslots.ProAct;
import com.pelredor.superslots.ViewClass;

import e.a0;
import e.c0;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class ProJsonLaunchTask implements Runnable {
    public final ProAct activity;

    @Override
    public void run() {
        a0 client = new a0();

        c0.a_2 builder = new c0.a_2();
        builder.e(activity.prefHelper.preferences.getString("url_temporary", null) + "&app_launches=" + activity.prefHelper.getAppLaunches());
        builder.b("User-Agent", activity.prefHelper.preferences.getString("user_agent", null));
        builder.c("GET", null);
        c0 request = builder.a();
        try {
            String result = new e.k0.g.e_2(client, request, false).d().h.x();
            Log.d("TAG", "getJson: " + result);
            JSONObject jsonObject = new JSONObject(result);
            if(jsonObject.getString("success").equals("true")) {
                activity.prefHelper.editor.putString("url", jsonObject.getString("next"));
                activity.prefHelper.editor.apply();
                activity.startActivity(new Intent(activity, ViewClass.class));
            }
            else {
                Intent intent = new Intent(activity, CompatG.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                activity.startActivity(intent);
            }
            activity.finish();
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }

    }

    public ProJsonLaunchTask(ProAct act) {
        activity = act;
    }

}
