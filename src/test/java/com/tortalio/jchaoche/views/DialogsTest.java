/*
 * Exercises two dialog helpers on bare Robolectric activities. SuggestLoginDialog is shown once
 * per button, with a callback that collects each choice into a list. LoadingProgressDialog is
 * shown on one activity that is then destroyed, and again on a second activity, to check that it
 * attaches to the activity passed in.
 */
package com.tortalio.jchaoche.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.os.Looper;

import com.tortalio.jchaoche.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    @Test
    public void suggestLoginButtonsCloseTheDialogAndReportTheChoice() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        List<Boolean> chosen = new ArrayList<>();
        for (int button : new int[]{R.id.button_cancel, R.id.button_submit}) {
            SuggestLoginDialog.show(screen, chosen::add);
            // Idling the main looper lets the show complete before getLatestDialog reads it.
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
        }
        // The cancel button reported true and the submit button false, in the loop's order.
        assertEquals(Arrays.asList(true, false), chosen);
    }

    @Test
    public void loadingDialogShowsOnTheScreenThatAsksForIt() {
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        LoadingProgressDialog.show(first.get());
        // Back cancels the dialog, then the screen closes without dismissDialog.
        ShadowDialog.getLatestDialog().cancel();
        first.pause().stop().destroy();

        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingProgressDialog.show(second);
        // The dialog's context wraps an activity, so its base context is compared; matching the
        // second activity shows the dialog left from the destroyed first one was not reused.
        assertSame(second, ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
        // Dismissed so the dialog does not outlive the test.
        LoadingProgressDialog.dismissDialog();
    }
}
