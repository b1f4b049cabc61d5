package com.pelredor.superslots;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import app.launch.CompatDismissListener;
import app.launch.MusicOffClickListener;
import app.launch.MusicOnClickListener;
import app.launch.SoundOffClickListener;
import app.launch.SoundOnClickListener;
import app.res.LayoutIds;

/** The game screen, with its settings dialog for music and sound. */
public class CompatG extends Activity {
    public int musicOn;
    public int soundOn;
    public View musicOnIcon;
    public View musicOffIcon;
    public View soundOnIcon;
    public View soundOffIcon;
    public SharedPreferences preferences;
    public MediaPlayer musicPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game);
        preferences = getPreferences(MODE_PRIVATE);
        musicOn = preferences.getInt("music", 1);
        soundOn = preferences.getInt("sound", 1);
        musicPlayer = MediaPlayer.create(this, R.raw.music);
        musicPlayer.setLooping(true);

        Dialog dialog = new Dialog(this);
        dialog.setContentView(LayoutIds.custom_dialog);
        musicOnIcon = dialog.findViewById(R.id.music_on_icon);
        musicOffIcon = dialog.findViewById(R.id.music_off_icon);
        soundOnIcon = dialog.findViewById(R.id.sound_on_icon);
        soundOffIcon = dialog.findViewById(R.id.sound_off_icon);
        musicOnIcon.setVisibility(musicOn == 1 ? View.VISIBLE : View.INVISIBLE);
        musicOffIcon.setVisibility(musicOn == 1 ? View.INVISIBLE : View.VISIBLE);
        soundOnIcon.setVisibility(soundOn == 1 ? View.VISIBLE : View.INVISIBLE);
        soundOffIcon.setVisibility(soundOn == 1 ? View.INVISIBLE : View.VISIBLE);
        musicOnIcon.setOnClickListener(new MusicOffClickListener(this));
        musicOffIcon.setOnClickListener(new MusicOnClickListener(this, dialog));
        soundOnIcon.setOnClickListener(new SoundOffClickListener(this));
        soundOffIcon.setOnClickListener(new SoundOnClickListener(this, dialog));
        dialog.findViewById(R.id.close).setOnClickListener(new CompatDismissListener(this, dialog));
        findViewById(R.id.settings).setOnClickListener(view -> dialog.show());
    }

    public void syncMusic() {
        if (musicOn == 1) {
            musicPlayer.start();
        } else {
            musicPlayer.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        syncMusic();
    }

    @Override
    protected void onPause() {
        super.onPause();
        musicPlayer.pause();
    }

    @Override
    protected void onDestroy() {
        musicPlayer.release();
        super.onDestroy();
    }
}
