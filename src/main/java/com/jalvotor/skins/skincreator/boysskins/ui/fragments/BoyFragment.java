/*
 * Shows the skins listed in the asset named by Constants.BOY_JSON.
 */
package com.jalvotor.skins.skincreator.boysskins.ui.fragments;

import com.jalvotor.skins.skincreator.boysskins.Constants;

public class BoyFragment extends BaseSkinFragment {
    @Override
    public String getJsonName() {
        return Constants.BOY_JSON;
    }
}
