/*
 * Turns sound off for CompatG: it sets soundOn to 0, shows the off icon in place of the on icon,
 * and saves 0 under "sound" in the activity's preferences.
 */
package app.launch;

import android.content.SharedPreferences;
import android.view.View;

import com.pelredor.superslots.CompatG;

public class SoundOffClickListener implements View.OnClickListener {

    public final CompatG activity;

    public SoundOffClickListener(CompatG compatG) {
        activity = compatG;
    }

    @Override
    public void onClick(View view) {
        activity.soundOn = 0;

        activity.soundOnIcon.setVisibility(View.INVISIBLE);
        activity.soundOffIcon.setVisibility(View.VISIBLE);

        SharedPreferences.Editor editor = activity.preferences.edit();
        editor.putInt("sound", activity.soundOn);
        editor.apply();
    }
}
