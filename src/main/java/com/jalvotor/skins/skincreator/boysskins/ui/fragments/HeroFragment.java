/*
 * Shows the skins listed in the asset named by Constants.HERO_JSON.
 */
package com.jalvotor.skins.skincreator.boysskins.ui.fragments;

import com.jalvotor.skins.skincreator.boysskins.Constants;

public class HeroFragment extends BaseSkinFragment {
    @Override
    public String getJsonName() {
        return Constants.HERO_JSON;
    }
}
