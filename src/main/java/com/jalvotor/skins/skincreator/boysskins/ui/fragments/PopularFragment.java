package com.jalvotor.skins.skincreator.boysskins.ui.fragments;

/**
 * Category grid that lists only the skins from pop.json.
 */
public class PopularFragment extends BaseSkinFragment {
    @Override
    public String getJsonName() {
        return "pop.json";
    }
}
