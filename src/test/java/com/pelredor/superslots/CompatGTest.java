package com.pelredor.superslots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class CompatGTest {
    @Before
    public void addMusic() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.pelredor.superslots/" + R.raw.music),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    private static CompatG open() {
        return Robolectric.buildActivity(CompatG.class).setup().get();
    }

    private static void assertShown(View shown, View hidden) {
        assertEquals(View.VISIBLE, shown.getVisibility());
        assertEquals(View.INVISIBLE, hidden.getVisibility());
    }

    @Test
    public void musicSwitchesPauseAndPlayThePlayer() {
        CompatG game = open();
        assertTrue(game.musicPlayer.isPlaying());
        game.musicOnIcon.performClick();
        assertFalse(game.musicPlayer.isPlaying());
        assertEquals(0, game.preferences.getInt("music", -1));
        assertShown(game.musicOffIcon, game.musicOnIcon);

        game.musicOffIcon.performClick();
        assertTrue(game.musicPlayer.isPlaying());
        assertEquals(1, game.preferences.getInt("music", -1));
        assertShown(game.musicOnIcon, game.musicOffIcon);
    }

    @Test
    public void soundSwitchesAreStoredAndShown() {
        CompatG game = open();
        game.soundOnIcon.performClick();
        assertEquals(0, game.preferences.getInt("sound", -1));
        assertShown(game.soundOffIcon, game.soundOnIcon);

        game.soundOffIcon.performClick();
        assertEquals(1, game.preferences.getInt("sound", -1));
        assertShown(game.soundOnIcon, game.soundOffIcon);
    }

    @Test
    public void settingsOpenTheDialogAndCloseDismissesIt() {
        CompatG game = open();
        game.findViewById(R.id.settings).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aNewGameStartsWithTheStoredSettings() {
        CompatG first = open();
        first.musicOnIcon.performClick();
        first.soundOnIcon.performClick();

        CompatG game = open();
        assertFalse(game.musicPlayer.isPlaying());
        assertShown(game.musicOffIcon, game.musicOnIcon);
        assertShown(game.soundOffIcon, game.soundOnIcon);
    }
}
