package com.jalvotor.skins.skincreator.boysskins.ui.fragments;

/**
 * Category grid that lists only the skins from boy.json.
 */
public class BoyFragment extends BaseSkinFragment {
    @Override
    public String getJsonName() {
        return "boy.json";
    }
}
