/*
 * Checks when the rate dialog appears as the preview is left and what its buttons do, reading
 * state through RateDialogShowingHelper and the RATE_KEY preferences. Leaving by back first shows
 * the dialog instead of finishing; only a later back press finishes.
 */
package com.jalvotor.skins.skincreator.boysskins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.jalvotor.skins.skincreator.boysskins.dialog.RateUsDialog;
import com.jalvotor.skins.skincreator.boysskins.models.Skin;
import com.jalvotor.skins.skincreator.boysskins.utils.RateDialogShowingHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** The rate dialog on leaving the preview, and its 24-hour rule. */
public class RateTest extends AppTestBase {

    /**
     * Launches the preview for a fixed skin without waiting for its bitmap, since only the back
     * handling is tested.
     */
    private PrewActivity preview() {
        App.SELECTED_SKIN = new Skin("Red Knight", "pop_1");
        return launch(PrewActivity.class);
    }

    /**
     * Null unless the latest dialog is a RateUsDialog still showing, so a closed dialog or one of
     * another kind counts as none.
     */
    private static Dialog shownRateDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof RateUsDialog && dialog.isShowing() ? dialog : null;
    }

    @Test
    public void notNowStoresTheTimeAndBackThenLeaves_rateSubmitsAndAsksForTheReview() {
        PrewActivity first = preview();
        first.findViewById(R.id.iv_back).performClick();
        Dialog dialog = shownRateDialog();
        assertFalse(first.isFinishing());
        // Not now closes the dialog, and the toast that follows is the rating-added message.
        dialog.findViewById(R.id.btn_negative).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(app.getString(R.string.your_rating_was_added_successfully), ShadowToast.getTextOfLatestToast());
        first.onBackPressed();
        assertTrue(first.isFinishing());

        PrewActivity second = preview();
        RateDialogShowingHelper helper = new RateDialogShowingHelper(second);
        // The time stored by Not now keeps the dialog back; clearing RATE_KEY removes it, so back
        // shows the dialog again.
        assertFalse(helper.isReadyForShowing());
        app.getSharedPreferences("RATE_KEY", Context.MODE_PRIVATE).edit().clear().commit();
        second.onBackPressed();
        shownRateDialog().findViewById(R.id.btn_positive).performClick();
        idle();
        assertTrue(helper.getRateUsAlreadySubmitted());
        assertFalse(second.isFinishing());
        second.onBackPressed();
        assertTrue(second.isFinishing());
    }

    @Test
    public void readyOnlyAfterFullTwentyFourHours() {
        RateDialogShowingHelper helper = new RateDialogShowingHelper(app);
        SharedPreferences prefs = app.getSharedPreferences("RATE_KEY", Context.MODE_PRIVATE);
        assertTrue(helper.isReadyForShowing());
        long now = System.currentTimeMillis();
        // Stored 24 hours minus 60 s ago, the helper is not ready; stored 24 hours plus 1 s ago,
        // it is, so readiness needs the full day.
        prefs.edit().putLong("KEY_LAST_DIALOG_TIME", now - TimeUnit.HOURS.toMillis(24) + 60_000).commit();
        assertFalse(helper.isReadyForShowing());
        prefs.edit().putLong("KEY_LAST_DIALOG_TIME", now - TimeUnit.HOURS.toMillis(24) - 1000).commit();
        assertTrue(helper.isReadyForShowing());
        // Asking the helper whether it is ready shows no dialog.
        assertNull(shownRateDialog());
    }
}
