/*
 * Shows the skins listed in the asset named by Constants.VAMP_JSON.
 */
package com.jalvotor.skins.skincreator.boysskins.ui.fragments;

import com.jalvotor.skins.skincreator.boysskins.Constants;

public class VampFragment extends BaseSkinFragment {
    @Override
    public String getJsonName() {
        return Constants.VAMP_JSON;
    }
}
