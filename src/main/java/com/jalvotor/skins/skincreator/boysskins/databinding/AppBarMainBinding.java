/*
 * Binds the included app bar, requiring a Toolbar with id toolbar inside it. There is no inflate,
 * so the binding is only made from a view that already exists, as ActivityMainBinding.bind does.
 */
package com.jalvotor.skins.skincreator.boysskins.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.jalvotor.skins.skincreator.boysskins.R;

/**
 * View binding of app_bar_main.xml, included in activity_main.xml.
 */
public final class AppBarMainBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final Toolbar toolbar;

    private AppBarMainBinding(@NonNull View rootView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AppBarMainBinding bind(@NonNull View rootView) {
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        if (toolbar == null) {
            // Throws with the missing id's resource name instead of building a binding with a null
            // toolbar.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toolbar));
        }
        return new AppBarMainBinding(rootView, toolbar);
    }
}
