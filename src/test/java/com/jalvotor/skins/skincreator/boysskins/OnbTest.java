/*
 * Tests OnbActivity's three-page pager: the next and back arrows move between pages, and next on
 * the last page clears the onboarding flag and opens MainActivity. App.getOnbPrefs stays true
 * until then, so backing out early keeps onboarding due.
 */
package com.jalvotor.skins.skincreator.boysskins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;

/** Onboarding. */
public class OnbTest extends AppTestBase {

    private static void tap(OnbActivity onb, int id) {
        // Taps the page on screen, because each page has its own buttons.
        onb.fragments.get(onb.pager.getCurrentItem()).getView().findViewById(id).performClick();
        idle();
    }

    @Test
    public void threePagesNextAndBackThenNextOnTheLastStoresTheFlagAndOpensMain() {
        OnbActivity onb = launch(OnbActivity.class);
        assertEquals(3, onb.pager.getAdapter().getCount());
        View firstPage = onb.fragments.get(0).getView();
        waitUntil(() -> firstPage.findViewById(R.id.my_template).getVisibility() == View.VISIBLE);

        tap(onb, R.id.onb_next);
        assertEquals(1, onb.pager.getCurrentItem());
        tap(onb, R.id.iv_back);
        assertEquals(0, onb.pager.getCurrentItem());
        tap(onb, R.id.onb_next);
        tap(onb, R.id.onb_next);
        assertEquals(2, onb.pager.getCurrentItem());
        assertTrue(App.getOnbPrefs());

        tap(onb, R.id.onb_next);
        assertFalse(App.getOnbPrefs());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(onb.isFinishing());
    }

    @Test
    public void backArrowOnTheFirstPageActsAsBack() {
        OnbActivity onb = launch(OnbActivity.class);
        tap(onb, R.id.iv_back);
        assertTrue(onb.isFinishing());
        // Leaving from the first page does not store that onboarding was seen.
        assertTrue(App.getOnbPrefs());
    }
}
