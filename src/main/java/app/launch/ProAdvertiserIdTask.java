/*
 * Reads the device's advertising ID and saves it under "advertiser_id" through the editor of
 * activity.prefHelper. It is a Runnable because getAdvertisingIdInfo blocks and must not be called
 * on the main thread.
 */
package app.launch;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import com.pelredor.superslots.ProAct;

import java.io.IOException;

public class ProAdvertiserIdTask implements Runnable {
    public final ProAct activity;

    @Override
    public void run() {
        try {
            String advertId = AdvertisingIdClient.getAdvertisingIdInfo(activity.getApplicationContext()).getId();
            activity.prefHelper.editor.putString("advertiser_id", advertId);
            // apply() queues the disk write and returns at once, so this worker never waits on
            // storage.
            activity.prefHelper.editor.apply();
        } catch (IOException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
            // the advertiser id stays unset when it cannot be read
        }
    }

    public ProAdvertiserIdTask(ProAct act) {
        activity = act;
    }

}
