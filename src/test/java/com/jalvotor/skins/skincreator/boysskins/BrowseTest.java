/*
 * Checks the skin grids through MainActivity's drawer, back stack and toolbar search, reading each
 * grid with AppTestBase.listed, which binds every cell and writes "ad" for a cell with no name.
 * The expected names come from the skin files bundled for tests. A category lists its file with an
 * ad card at index 3 once it has at least three skins. All skins takes from the files in turn.
 * Search keeps names matching regardless of case.
 */
package com.jalvotor.skins.skincreator.boysskins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvotor.skins.skincreator.boysskins.ui.fragments.AllSkinsFragment;
import com.jalvotor.skins.skincreator.boysskins.ui.fragments.BaseSkinFragment;
import com.jalvotor.skins.skincreator.boysskins.ui.fragments.BoyFragment;
import com.jalvotor.skins.skincreator.boysskins.ui.fragments.PopularFragment;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

/** A category's grid, all skins, search. */
public class BrowseTest extends AppTestBase {

    @Test
    public void categoryGridListsItsFileWithAdCardAfterThreeAndBucketThumbnails() {
        MainActivity main = launchMain();
        // Popular is the start destination.
        assertTrue(currentFragment(main) instanceof PopularFragment);
        drawer(main, R.id.nav_cat_boys);
        assertTrue(currentFragment(main) instanceof BoyFragment);
        // Four skins give five rows: three skins, the ad card at position 3, then the fourth skin.
        assertEquals(Arrays.asList("Skater Boy", "School Boy", "Farmer Boy", "ad", "Surfer Boy"), listed(main));

        RecyclerView rv = currentFragment(main).getView().findViewById(R.id.recycler_view);
        View ad = bind(rv, 3).itemView;
        // The native ad loads asynchronously, so the test waits for its template to become
        // visible.
        waitUntil(() -> ad.findViewById(R.id.my_template).getVisibility() == View.VISIBLE);
        ImageView thumbnail = bind(rv, 0).itemView.findViewById(R.id.image);
        waitUntil(() -> thumbnail.getDrawable() != null);
        // A width of 64 shows that a decoded image, not just an empty cell, reached the thumbnail.
        assertEquals(64, thumbnail.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void proUsersGetNoAdCard() {
        // Both the stored and the static pro flags are set before launch, so the grid is built for
        // a pro user from the start.
        App.saveProMode(true);
        App.isPro = true;
        MainActivity main = launchMain();
        RecyclerView rv = currentFragment(main).getView().findViewById(R.id.recycler_view);
        View ad = bind(rv, 3).itemView;
        idleFor(100);
        // For pro, the ad row keeps its position 3, but the card and its template are hidden.
        assertEquals(View.GONE, ad.findViewById(R.id.cv).getVisibility());
        assertEquals(View.GONE, ad.findViewById(R.id.my_template).getVisibility());
    }

    @Test
    public void adCardOnlyFromThreeSkins() {
        MainActivity main = launchMain();
        BaseSkinFragment grid = (BaseSkinFragment) currentFragment(main);
        // One match gives a single row and no ad card.
        grid.filterSkins("Knight");
        assertEquals(Collections.singletonList("Red Knight"), listed(main));
        grid.filterSkins("r");
        // "r" matches three of Popular's five skins (Red Knight, Green Archer, Gold Miner), so the
        // ad card comes last, after the third.
        assertEquals(Arrays.asList("Red Knight", "Green Archer", "Gold Miner", "ad"), listed(main));
    }

    @Test
    public void allSkinsTakesTheFilesInTurn() {
        MainActivity main = launchMain();
        drawer(main, R.id.nav_all_skins);
        // Six files give 26 skins: four rounds of six, then a fifth round of two. With the ad card
        // at index 3 that makes 27 rows.
        assertTrue(currentFragment(main) instanceof AllSkinsFragment);
        // pop and camouf hold five skins, the others four: row five takes from those two only
        assertEquals(Arrays.asList("Red Knight", "Skater Boy", "Pink Princess", "ad", "Iron Guard",
                "Count Vamp", "Jungle Soldier", "Blue Ninja", "School Boy", "Forest Girl", "Storm Hero",
                "Blood Moon", "Desert Scout", "Green Archer", "Farmer Boy", "Space Girl", "Flash Runner",
                "Night Bat", "Arctic Sniper", "Gold Miner", "Surfer Boy", "Snow Girl", "Shadow Hero",
                "Pale Vamp", "Urban Ranger", "Night Pilot", "Navy Diver"), listed(main));
    }

    @Test
    public void goingBackToAGridListsEachSkinOnce() {
        MainActivity main = launchMain();
        drawer(main, R.id.nav_all_skins);
        // All skins' row count, compared after coming back to it.
        int all = listed(main).size();
        drawer(main, R.id.nav_cat_hero);
        main.onBackPressed();
        idle();
        // The same count shows the list was not appended to again when All skins' view was
        // rebuilt.
        assertEquals(all, listed(main).size());
        main.onBackPressed();
        idle();
        // The second back reaches Popular, the start destination, with its five skins and ad card.
        assertEquals(Arrays.asList("Red Knight", "Blue Ninja", "Green Archer", "ad", "Gold Miner", "Night Pilot"),
                listed(main));
    }

    @Test
    public void toolbarSearchKeepsMatchingNamesIgnoringCaseAndEmptyListsAll() {
        MainActivity main = launchMain();
        assertNotNull(main.searchView);
        // "kNIGht" matches only "Red Knight", with case ignored.
        main.searchView.setQuery("kNIGht", false);
        assertEquals(Collections.singletonList("Red Knight"), listed(main));
        main.searchView.setQuery("zzz", false);
        assertEquals(Collections.emptyList(), listed(main));
        main.searchView.setQuery("", false);
        // An empty query restores all six of Popular's rows, the ad card included.
        assertEquals(6, listed(main).size());
    }
}
