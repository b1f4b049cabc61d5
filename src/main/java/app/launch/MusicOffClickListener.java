/*
 * Turns music off for CompatG: musicOn becomes 0 before syncMusic runs, the off icon replaces the
 * on icon, and 0 is saved under "music" in the activity's preferences.
 */
package app.launch;

import android.content.SharedPreferences;
import android.view.View;

import com.pelredor.superslots.CompatG;

public class MusicOffClickListener implements View.OnClickListener {

    public final CompatG activity;

    public MusicOffClickListener(CompatG compatG) {
        activity = compatG;
    }

    @Override
    public void onClick(View view) {
        activity.musicOn = 0;
        activity.syncMusic();

        activity.musicOnIcon.setVisibility(View.INVISIBLE);
        activity.musicOffIcon.setVisibility(View.VISIBLE);

        SharedPreferences.Editor editor = activity.preferences.edit();
        editor.putInt("music", activity.musicOn);
        editor.apply();
    }
}
