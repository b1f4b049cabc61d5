package app.launch;

import c.d.a.c.a.a.a_2;

import com.pelredor.superslots.App;

import java.io.IOException;

public class AdvertiserIdTask implements Runnable {
    public final App app;

    @Override
    public void run() {
        try {
            String advertId = a_2.b(app.getApplicationContext()).a;
            app.store.editor.putString("advertiser_id", advertId);
            app.store.editor.apply();
        } catch (IOException | c.d.a.c.d.g e) {
            // the advertiser id stays unset when it cannot be read
        }
    }

    public AdvertiserIdTask(App app) {
        this.app = app;
    }

}
