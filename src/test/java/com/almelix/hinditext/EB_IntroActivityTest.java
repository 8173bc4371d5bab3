/*
 * Walks the intro with Robolectric, pressing Next and then checking which slide text is on screen.
 * It shows that the privacy slide blocks until agreed, the camera slide requests its permission
 * and blocks until granted, and finishing starts the home screen and clears the first-run flag.
 */
package com.almelix.hinditext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.almelix.hinditext.Activities.EB_HomeActivity;
import com.almelix.hinditext.Activities.EB_IntroActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class EB_IntroActivityTest {

    /** The view of the visible text on screen, found by its text. */
    static View viewWithText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Returns the first matching view or null, which lets the test assert that a slide is not
        // showing.
        return found.isEmpty() ? null : found.get(0);
    }

    @Test
    public void slidesMoveOnOnlyWhenAgreedAndGrantedThenHomeOpens() {
        EB_IntroActivity intro = Robolectric.buildActivity(EB_IntroActivity.class).setup().get();
        View next = viewWithText(intro, "Next");

        next.performClick();
        assertEquals(intro.getString(R.string.agree_first), ShadowToast.getTextOfLatestToast());
        assertNull(viewWithText(intro, "Allow camera access"));

        ((CheckBox) intro.findViewById(R.id.cb_agree)).setChecked(true);
        next.performClick();
        assertTrue(viewWithText(intro, "Allow camera access") instanceof TextView);
        // Back is fully opaque once the second slide is showing.
        assertEquals(1f, viewWithText(intro, "Back").getAlpha(), 0f);

        next.performClick();
        assertEquals(Manifest.permission.CAMERA, shadowOf(intro).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(viewWithText(intro, "Allow storage access"));

        // Both permissions are granted together, so the last press can finish the intro without a
        // further request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        next.performClick();
        assertTrue(viewWithText(intro, "Allow storage access") instanceof TextView);
        // The flag is still true at this point because it is cleared only when the intro finishes.
        assertTrue(((EB_AppController) intro.getApplication()).getFirstRun());

        next.performClick();
        assertEquals(EB_HomeActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
        assertFalse(((EB_AppController) intro.getApplication()).getFirstRun());
    }
}
