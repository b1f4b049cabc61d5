/*
 * Turns music on for CompatG and shows the given dialog, then swaps to the on icon and saves 1
 * under "music".
 */
package app.launch;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import com.pelredor.superslots.CompatG;

public class MusicOnClickListener implements View.OnClickListener {

    public final CompatG activity;
    public final Dialog dialog;

    public MusicOnClickListener(CompatG compatG, Dialog dialog) {
        activity = compatG;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.musicOn = 1;
        activity.musicPlayer.start();
        // recreate() rebuilds the activity later, not inside this call, so the lines below still
        // run against the current instance.
        activity.recreate();

        dialog.show();

        activity.musicOnIcon.setVisibility(View.VISIBLE);
        activity.musicOffIcon.setVisibility(View.INVISIBLE);

        SharedPreferences.Editor editor = activity.preferences.edit();
        editor.putInt("music", activity.musicOn);
        editor.apply();
    }
}
