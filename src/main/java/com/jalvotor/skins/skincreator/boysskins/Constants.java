/*
 * Shared app-wide values: two ad frequency counts, the names of the asset JSON files, and the
 * billing product IDs that App uses to query prices, start purchases and recognise premium
 * ownership.
 */
package com.jalvotor.skins.skincreator.boysskins;

public class Constants {

    public static int OPEN_SKIN_ADS_EVERY_OPENING = 2;
    public static int OPEN_SKIN_ADS_EVERY_SKIN_CLOSING = 3;


    public static final String VAMP_JSON = "vamp.json";
    public static final String GIRL_JSON = "girl.json";
    public static final String HERO_JSON = "hero.json";
    public static final String BOY_JSON = "boy.json";
    public static final String CAMOUF_JSON = "camouf.json";
    public static final String POP_JSON = "pop.json";

    /**
     * isPremiumProduct in App compares against all three IDs, ignoring case.
     */
    public static final String SUBSCRIBE_ID = "subs_no_ads";
    public static final String PURCHASE_FOREVER_ID = "premium_forever";
    public static final String SUBSCRIBE_WEEK_ID = "premium_week";

}
