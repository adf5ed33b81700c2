/*
 * Checks the splash screen's timing by advancing the main looper's clock: at 1900 ms after
 * creation nothing has been started and the activity is not finishing, and by 2100 ms it has
 * started MainActivity and is finishing.
 */
package com.alnonor.nft.nftkeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.alnonor.nft.nftkeyboard.ui.activity.MainActivity;
import com.alnonor.nft.nftkeyboard.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void splashStartsMainActivityAfterTwoSecondsAndFinishes() {
        // counted from creation: setting the activity up may run frames that move the clock on
        long created = SystemClock.uptimeMillis();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Subtracting what setup already used lands the clock at exactly 1900 ms after creation,
        // just short of two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(created + 1900 - SystemClock.uptimeMillis()));
        // peek leaves any started intent queued, so the later getNextStartedActivity would still
        // see it.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        assertFalse(splash.isFinishing());

        // 200 ms more brings the clock to 2100 ms, past the two-second mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
