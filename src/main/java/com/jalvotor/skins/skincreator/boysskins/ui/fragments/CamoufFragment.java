/*
 * Shows the skins listed in the asset named by Constants.CAMOUF_JSON.
 */
package com.jalvotor.skins.skincreator.boysskins.ui.fragments;

import com.jalvotor.skins.skincreator.boysskins.Constants;

public class CamoufFragment extends BaseSkinFragment {
    @Override
    public String getJsonName() {
        return Constants.CAMOUF_JSON;
    }
}
