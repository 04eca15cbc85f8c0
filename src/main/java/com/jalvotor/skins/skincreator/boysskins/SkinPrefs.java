/*
 * Keeps the user's favorite skins in one private shared-preferences string under the key "skin".
 * Adding and removing each read the current string through loadFavSkins, edit it, and write it
 * back with a blocking commit. Nothing saved yet reads as an empty string.
 */
package com.jalvotor.skins.skincreator.boysskins;

import android.content.Context;
import android.content.SharedPreferences;

public class SkinPrefs {
    private static final String SKIN_PREFS = "boysSkins";

    // Favorites are kept in one string, each skin name wrapped in '*'.
    public static void addToFav(String name, Context context) {
        SharedPreferences pref = context.getSharedPreferences(SKIN_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // A name that is already a favorite gets appended again, and removeFromFav's replace then
        // drops every copy at once.
        editor.putString("skin", loadFavSkins(context) + "*" + name + "*");
        editor.commit();
    }

    public static void removeFromFav(String name, Context context) {
        SharedPreferences pref = context.getSharedPreferences(SKIN_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("skin", loadFavSkins(context).replace("*" + name + "*", ""));
        editor.commit();
    }

    public static String loadFavSkins(Context context) {
        SharedPreferences pref = context.getSharedPreferences(SKIN_PREFS, Context.MODE_PRIVATE);
        return pref.getString("skin", "");
    }
}
