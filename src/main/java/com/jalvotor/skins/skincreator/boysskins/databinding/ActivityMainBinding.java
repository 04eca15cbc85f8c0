/*
 * Holds typed references to activity_main's root DrawerLayout, the binding of the included app
 * bar, and the NavigationView. inflate builds the view tree and hands it to bind. bind looks up
 * each required id in turn and throws, naming the first one missing.
 */
package com.jalvotor.skins.skincreator.boysskins.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.jalvotor.skins.skincreator.boysskins.R;

/**
 * View binding of activity_main.xml.
 */
public final class ActivityMainBinding {
    @NonNull
    private final DrawerLayout rootView;
    @NonNull
    public final AppBarMainBinding appBarMain;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final NavigationView navView;

    private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull AppBarMainBinding appBarMain,
                                @NonNull DrawerLayout drawerLayout, @NonNull NavigationView navView) {
        this.rootView = rootView;
        this.appBarMain = appBarMain;
        this.drawerLayout = drawerLayout;
        this.navView = navView;
    }

    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attachToRoot false, the caller must set getRoot() as its content
        // view.
        return bind(inflater.inflate(R.layout.activity_main, null, false));
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so the exception names the view that was actually
        // missing.
        int id = R.id.app_bar_main;
        View appBarMain = rootView.findViewById(id);
        if (appBarMain != null) {
            id = R.id.nav_view;
            NavigationView navView = rootView.findViewById(id);
            if (navView != null) {
                // The root itself is cast to DrawerLayout and stored as both rootView and
                // drawerLayout, so a layout with another root type throws ClassCastException here.
                return new ActivityMainBinding((DrawerLayout) rootView, AppBarMainBinding.bind(appBarMain),
                        (DrawerLayout) rootView, navView);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
