/*
 * Drives MainActivity's drawer extras, its back handling and its in-app review request at start,
 * reading started intents through AppTestBase.nextStarted. Share and feedback arrive wrapped in a
 * chooser, so the inner intent is read from EXTRA_INTENT. Rate, more apps and privacy are checked
 * by their data URI. Drawer closes are checked only after settled has stepped the slide to its
 * end.
 */
package com.jalvotor.skins.skincreator.boysskins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;

import com.jalvotor.skins.skincreator.boysskins.ui.fragments.GirlFragment;
import com.jalvotor.skins.skincreator.boysskins.ui.fragments.PopularFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** Drawer extras, exit, the in-app review at start. */
public class MainScreenTest extends AppTestBase {

    @Test
    public void drawerExtrasStartTheirIntentsAndCloseTheDrawer() {
        MainActivity main = launchMain();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        String pkg = app.getPackageName();

        // false opens without animation, so the drawer is open at once.
        drawer.openDrawer(Gravity.LEFT, false);
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
        drawer(main, R.id.nav_share);
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("market://details?id=" + pkg));
        // Closing animates, so the slide is stepped to its end before checking.
        assertFalse(settled(drawer).isDrawerVisible(Gravity.LEFT));

        // The remaining items are fired with the drawer closed; performIdentifierAction does not
        // need it open.
        drawer(main, R.id.nav_rate);
        assertEquals(Uri.parse("market://details?id=" + pkg), nextStarted().getData());
        drawer(main, R.id.nav_more_apps);
        assertEquals(Uri.parse("market://search?q=pub:" + app.getString(R.string.dev_name)), nextStarted().getData());
        drawer(main, R.id.nav_privacy);
        assertEquals(Uri.parse(app.getString(R.string.url_privacy)), nextStarted().getData());
        drawer(main, R.id.nav_feedback);
        Intent mail = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        // The first recipient is the developer address from the resources.
        assertEquals(app.getString(R.string.dev_email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        drawer.openDrawer(Gravity.LEFT, false);
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
        // The header's close button also closes the drawer.
        main.findViewById(R.id.nav_head_close).performClick();
        assertFalse(settled(drawer).isDrawerVisible(Gravity.LEFT));
    }

    /** Lets the drawer's slide run: Robolectric draws no frames, so its scroll is stepped here. */
    private static DrawerLayout settled(DrawerLayout drawer) {
        // 100 steps of 10 ms give the slide one second of looper time.
        for (int i = 0; i < 100; i++) {
            idleFor(10);
            // computeScroll advances the drawer's settling slide by one step.
            drawer.computeScroll();
        }
        return drawer;
    }

    @Test
    public void backOnPopularAsksToExitWithAnAd_backElsewhereGoesBack() {
        MainActivity main = launchMain();
        drawer(main, R.id.nav_cat_girls);
        assertTrue(currentFragment(main) instanceof GirlFragment);
        // Back on a category returns to Popular without showing a dialog.
        main.onBackPressed();
        idle();
        assertTrue(currentFragment(main) instanceof PopularFragment);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("dialog"));

        // Back on Popular shows the exit dialog, tagged "dialog", instead of leaving.
        main.onBackPressed();
        idle();
        DialogFragment exit = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("dialog");
        View dialog = exit.getView();
        // The dialog's native ad loads asynchronously.
        waitUntil(() -> dialog.findViewById(R.id.my_template).getVisibility() == View.VISIBLE);
        // Cancel dismisses the dialog and keeps the activity running.
        dialog.findViewById(R.id.cancel).performClick();
        idle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("dialog"));
        assertFalse(main.isFinishing());

        main.onBackPressed();
        idle();
        ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("dialog")).getView()
                .findViewById(R.id.exit).performClick();
        // Exit finishes the activity.
        assertTrue(main.isFinishing());
    }

    @Test
    public void proExitDialogHasNoAd() {
        App.isPro = true;
        MainActivity main = launchMain();
        main.onBackPressed();
        // 100 ms gives an ad load time to happen, so GONE shows that no ad was loaded for pro.
        idleFor(100);
        View dialog = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("dialog")).getView();
        assertEquals(View.GONE, dialog.findViewById(R.id.my_template).getVisibility());
    }

    @Test
    public void startRequestsTheInAppReviewAndItsFailureChangesNothing() {
        MainActivity main = launchMain();
        // no Play Store here: the review library logs the app's request, then its failure
        waitUntil(() -> ShadowLog.getLogsForTag("PlayCore").stream()
                .anyMatch(log -> log.msg.contains("requestInAppReview (" + app.getPackageName() + ")")));
        // The failed review request leaves the activity on Popular with its full grid of six rows.
        assertFalse(main.isFinishing());
        assertTrue(currentFragment(main) instanceof PopularFragment);
        assertEquals(6, listed(main).size());
    }
}
