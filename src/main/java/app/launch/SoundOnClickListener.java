/*
 * Turns sound on for CompatG and shows the given dialog, then swaps to the on icon and saves 1
 * under "sound".
 */
package app.launch;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import com.pelredor.superslots.CompatG;

public class SoundOnClickListener implements View.OnClickListener {

    public final CompatG activity;
    public final Dialog dialog;

    public SoundOnClickListener(CompatG compatG, Dialog dialog) {
        activity = compatG;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.soundOn = 1;
        // recreate() rebuilds the activity later, not inside this call, so the lines below still
        // run against the current instance.
        activity.recreate();

        dialog.show();

        activity.soundOnIcon.setVisibility(View.VISIBLE);
        activity.soundOffIcon.setVisibility(View.INVISIBLE);

        SharedPreferences.Editor editor = activity.preferences.edit();
        editor.putInt("sound", activity.soundOn);
        editor.apply();
    }
}
