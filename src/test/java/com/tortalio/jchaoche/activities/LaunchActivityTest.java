/*
 * Tests the splash screen's timed hand-off. launchAndWait builds a LaunchActivity, checks that
 * nothing starts at once, then idles the main looper 3 s and returns the intent that was started.
 * The first test runs two launches in one sandbox, so whatever state the first launch and the
 * guide leave carries into the second, which must go straight to MainActivity. The second test
 * leaves the splash after 1 s and expects the pending start to be dropped.
 */
package com.tortalio.jchaoche.activities;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.tortalio.jchaoche.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    private Intent launchAndWait() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertNull("nothing opens before the splash delay", shadowOf(launch).peekNextStartedActivity());
        // Three seconds covers the splash delay; idleFor advances the paused looper's clock rather
        // than sleeping.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return shadowOf(launch).getNextStartedActivity();
    }

    @Test
    public void firstLaunchShowsTheGuideThenTheMainPageNextLaunchGoesStraightToMain() {
        Intent first = launchAndWait();
        assertEquals(GuideActivity.class.getName(), first.getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, first).setup().get();
        ViewPager pager = guide.findViewById(R.id.view_pager_guide);
        View start = guide.findViewById(R.id.button_start);
        // After a jump without animation to the last page, the start button must be visible.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());

        Intent second = launchAndWait();
        assertEquals(MainActivity.class.getName(), second.getComponent().getClassName());
    }

    @Test
    public void leavingTheSplashBeforeTheDelayOpensNothing() {
        ActivityController<LaunchActivity> controller = Robolectric.buildActivity(LaunchActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Back is pressed and the activity destroyed at 1 s, before the delay ends, so idling 3 s
        // more must start nothing.
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
