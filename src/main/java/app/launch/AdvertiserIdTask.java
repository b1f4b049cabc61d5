/*
 * Reads the device's advertising ID and saves it under "advertiser_id" through the editor of
 * app.store. It is a Runnable because getAdvertisingIdInfo blocks and must not be called on the
 * main thread.
 */
package app.launch;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import com.pelredor.superslots.App;

import java.io.IOException;

public class AdvertiserIdTask implements Runnable {
    public final App app;

    @Override
    public void run() {
        try {
            String advertId = AdvertisingIdClient.getAdvertisingIdInfo(app.getApplicationContext()).getId();
            app.store.editor.putString("advertiser_id", advertId);
            // apply() queues the disk write and returns at once, so this worker never waits on
            // storage.
            app.store.editor.apply();
        } catch (IOException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
            // the advertiser id stays unset when it cannot be read
        }
    }

    public AdvertiserIdTask(App app) {
        this.app = app;
    }

}
