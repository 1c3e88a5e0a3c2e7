/*
 * Checks SplashActivity's timed handoff to MainActivity on Robolectric's paused main looper, whose
 * clock the tests move by hand. The first test checks the logo resource and that MainActivity
 * starts at exactly 1100 ms, not a millisecond earlier. The second recreates the activity partway
 * through, as a rotation would, and checks that only one start of MainActivity is queued
 * afterwards.
 */
package br.com.pelrotor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void showsConfiguredLogoThenStartsMainAfterDelay() {
        // Only create: showing the window moves the main looper's clock on by a few frames.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();

        ImageView logo = splash.findViewById(R.id.logo);
        // getCreatedFromResId gives the drawable resource the ImageView was set from.
        assertEquals(R.drawable.logo_condominio, shadowOf(logo.getDrawable()).getCreatedFromResId());

        // 1099 ms is one short of the delay, so nothing has started and the splash is still open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1099));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // The last millisecond reaches 1100 ms, so the pending task starts MainActivity and
        // finishes the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void rotationDuringDelayStartsMainOnlyOnce() {
        ActivityController<SplashActivity> controller =
                Robolectric.buildActivity(SplashActivity.class).create();
        // Halfway through the delay, so the first instance's task is still pending when recreate
        // destroys it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        SplashActivity rotated = controller.recreate().get();

        // Covers a full delay counted from the new instance as well as what remains of the old
        // one's.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(MainActivity.class.getName(),
                shadowOf(rotated).getNextStartedActivity().getComponent().getClassName());
        // A second intent here would mean both instances started MainActivity.
        assertNull(shadowOf(rotated).getNextStartedActivity());
    }
}
