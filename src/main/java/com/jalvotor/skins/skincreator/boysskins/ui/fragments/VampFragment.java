package com.jalvotor.skins.skincreator.boysskins.ui.fragments;

/**
 * Category grid that lists only the skins from vamp.json.
 */
public class VampFragment extends BaseSkinFragment {
    @Override
    public String getJsonName() {
        return "vamp.json";
    }
}
