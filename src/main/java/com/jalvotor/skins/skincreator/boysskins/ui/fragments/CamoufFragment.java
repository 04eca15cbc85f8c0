package com.jalvotor.skins.skincreator.boysskins.ui.fragments;

/**
 * Category grid that lists only the skins from camouf.json.
 */
public class CamoufFragment extends BaseSkinFragment {
    @Override
    public String getJsonName() {
        return "camouf.json";
    }
}
