/*
 * Shows the skins listed in the asset named by Constants.POP_JSON.
 */
package com.jalvotor.skins.skincreator.boysskins.ui.fragments;

import com.jalvotor.skins.skincreator.boysskins.Constants;

public class PopularFragment extends BaseSkinFragment {
    @Override
    public String getJsonName() {
        return Constants.POP_JSON;
    }
}
