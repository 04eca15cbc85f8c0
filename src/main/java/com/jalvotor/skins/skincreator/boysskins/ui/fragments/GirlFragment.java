/*
 * Shows the skins listed in the asset named by Constants.GIRL_JSON.
 */
package com.jalvotor.skins.skincreator.boysskins.ui.fragments;

import com.jalvotor.skins.skincreator.boysskins.Constants;

public class GirlFragment extends BaseSkinFragment {
    @Override
    public String getJsonName() {
        return Constants.GIRL_JSON;
    }
}
