package app.launch.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.pelredor.superslots.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class ReelAnimatorTest {
    private final List<String> events = new ArrayList<>();

    private ReelAnimator dialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        return new ReelAnimator(activity, 0, 0, 0, 0, 0, 0f, null, null, 0, 0, 0, 0, true, new SlotEventListener() {
            @Override
            public void onOpen() {
                events.add("open");
            }

            @Override
            public void onClose() {
                events.add("close");
            }

            @Override
            public void onCancel() {
                events.add("cancel");
            }

            @Override
            public void onToggle(boolean checked) {
                events.add("toggle " + checked);
            }
        });
    }

    /** Lets the given time pass frame by frame and gives the reel's place at each frame. */
    private static List<Float> frames(long millis, View reel) {
        List<Float> places = new ArrayList<>();
        for (long time = 0; time < millis; time += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            places.add(reel.getTranslationY());
        }
        return places;
    }

    @Test
    public void reelSpinsAndRewindsInALoopUntilClosed() {
        ReelAnimator dialog = dialog();
        View reel = dialog.findViewById(R.id.reel);
        // frames come only as the clock passes, so the endless loop can be watched
        ShadowChoreographer.setPaused(true);
        dialog.show();
        // the first spin goes out, the rewind brings the reel back, and a new spin moves it again
        assertTrue(Collections.max(frames(320, reel)) > 300f);
        assertEquals(1f, Collections.max(frames(320, reel)), 0f);
        assertTrue(new HashSet<>(frames(320, reel)).size() > 1);

        dialog.dismiss();
        assertEquals(1, new HashSet<>(frames(320, reel)).size());
    }

    @Test
    public void tellsItsListenerOfOpenToggleCloseAndCancel() {
        ReelAnimator dialog = dialog();
        boolean[] dismissed = {false};
        dialog.dismissListener = d -> dismissed[0] = true;
        dialog.show();
        dialog.findViewById(R.id.reel_toggle).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dismissed[0]);

        dialog.show();
        dialog.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("open", "toggle true", "close", "open", "cancel", "close"), events);
    }
}
