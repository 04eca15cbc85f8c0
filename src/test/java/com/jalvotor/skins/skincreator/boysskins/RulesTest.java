/*
 * Checks two rules with direct calls: removing a favourite matches whole marked names, and every
 * field of R's nested classes that resolves by name through Resources.getIdentifier holds that
 * same int.
 */
package com.jalvotor.skins.skincreator.boysskins;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.junit.Test;

import java.lang.reflect.Field;

/** Rules that several screens rest on: favourites' markers, and R.java's ids in the built table. */
public class RulesTest extends AppTestBase {

    @Test
    public void removingAFavouriteKeepsANameThatContainsIt() {
        // Adding ab.png twice and removing it once leaves only *xab.png*, so removal neither cuts
        // into a name containing it nor leaves a duplicate behind.
        SkinPrefs.addToFav("ab.png", app);
        SkinPrefs.addToFav("xab.png", app);
        SkinPrefs.addToFav("ab.png", app);
        SkinPrefs.removeFromFav("ab.png", app);
        assertEquals("*xab.png*", SkinPrefs.loadFavSkins(app));
    }

    @Test
    public void everyResourceOfRJavaThatResHoldsHasRJavasId() throws IllegalAccessException {
        Resources resources = app.getResources();
        int checked = 0;
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                String name = field.getName();
                // Style field names carry '_' where the looked-up name uses '.', so they are
                // converted first.
                if (type == R.style.class) {
                    name = name.replace('_', '.');
                }
                int id = resources.getIdentifier(name, type.getSimpleName(), app.getPackageName());
                // getIdentifier answers 0 for a name with no resource, so such fields are skipped
                // and not counted; the total must be exactly 175.
                if (id != 0) {
                    assertEquals(type.getSimpleName() + "/" + name, field.getInt(null), id);
                    checked++;
                }
            }
        }
        assertEquals(175, checked);
    }
}
