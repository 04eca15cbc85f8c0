package com.jalvotor.skins.skincreator.boysskins.ui.fragments;

/**
 * Category grid that lists only the skins from girl.json.
 */
public class GirlFragment extends BaseSkinFragment {
    @Override
    public String getJsonName() {
        return "girl.json";
    }
}
