/*
 * Checks the hand-overs between screens: the splash moves to MainActivity after its 2 s timer
 * unless it is paused first, and the main menu's about item opens AboutActivity.
 */
package it.syvelio.tmtworld.congress;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NavigationTest extends AppTest {

    @Test
    public void splashHandsOverToMainAfterTwoSeconds() throws Exception {
        SplashActivity splash = (SplashActivity) start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // The timer has not fired yet, so nothing has started.
        assertNull(shadowOf(splash).peekNextStartedActivity());

        Intent next = waitForNextActivity(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void pausedSplashOpensNothing() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup().pause();
        // 2.5 s exceeds the 2 s timer, so the hand-over has been posted; the idle below runs it
        // against the paused splash, which should then do nothing.
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(splash.get()).peekNextStartedActivity());
        assertFalse(splash.get().isFinishing());
    }

    @Test
    public void aboutMenuItemOpensAbout() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        shadowOf(main).clickMenuItem(R.id.menu_about);
        Intent about = shadowOf(main).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        // Starting it checks only that the about layout inflates without throwing.
        start(about);
    }
}
