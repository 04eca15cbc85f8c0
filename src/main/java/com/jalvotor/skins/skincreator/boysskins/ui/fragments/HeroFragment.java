package com.jalvotor.skins.skincreator.boysskins.ui.fragments;

/**
 * Category grid that lists only the skins from hero.json.
 */
public class HeroFragment extends BaseSkinFragment {
    @Override
    public String getJsonName() {
        return "hero.json";
    }
}
