package app.launch;

import c.d.a.c.a.a.a_2;

import com.pelredor.superslots.ProAct;

import java.io.IOException;

public class ProAdvertiserIdTask implements Runnable {
    public final ProAct activity;

    @Override
    public void run() {
        try {
            String advertId = a_2.b(activity.getApplicationContext()).a;
            activity.prefHelper.editor.putString("advertiser_id", advertId);
            activity.prefHelper.editor.apply();
        } catch (IOException | c.d.a.c.d.g e) {
            // the advertiser id stays unset when it cannot be read
        }
    }

    public ProAdvertiserIdTask(ProAct act) {
        activity = act;
    }

}
