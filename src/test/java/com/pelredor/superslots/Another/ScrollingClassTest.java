package com.pelredor.superslots.Another;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScrollingClassTest {
    @Test
    public void scrollsVerticallyUntilScrollingIsSwitchedOff() {
        ScrollingClass layoutManager = new ScrollingClass(RuntimeEnvironment.getApplication());
        assertTrue(layoutManager.canScrollVertically());
        assertFalse(layoutManager.canScrollHorizontally());

        layoutManager.scrollEnabled = false;
        assertFalse(layoutManager.canScrollVertically());
    }
}
