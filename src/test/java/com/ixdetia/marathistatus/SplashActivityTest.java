/*
 * Tests SplashActivity's hand-off to MainActivity. The continue card starts invisible and, after
 * 3.2 s of looper time, becomes visible while the progress bar hides. The test expects
 * MainActivity to be started, and the splash to finish, when idling lets the ad load fail. It also
 * expects Main to start exactly once if the user taps continue before the ad load ends.
 */
package com.ixdetia.marathistatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void failedAdLoadOpensMainAndFinishesSplash() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        assertEquals(View.INVISIBLE, splash.findViewById(R.id.continueCard).getVisibility());

        // Running every queued task lets the ad load complete with its failure, which must open
        // MainActivity.
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void continueCardAppearsAfterTheProgress() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3200));
        assertEquals(View.VISIBLE, splash.findViewById(R.id.continueCard).getVisibility());
        assertEquals(View.INVISIBLE, splash.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void continueWhileTheAdIsStillLoadingOpensMainOnce() {
        // Shown, with the ad's load still under way.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().start().resume().get();
        splash.findViewById(R.id.continueBtn).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The continue tap already opened Main, so a later ad callback must not start it a second
        // time.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
