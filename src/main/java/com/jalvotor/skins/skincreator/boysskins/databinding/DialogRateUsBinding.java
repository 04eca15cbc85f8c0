/*
 * Binds dialog_rate_us's two TextView buttons for the code that inflates the dialog and attaches
 * their click handlers. inflate creates the view without a parent. bind checks btn_negative, then
 * btn_positive.
 */
package com.jalvotor.skins.skincreator.boysskins.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jalvotor.skins.skincreator.boysskins.R;

/**
 * View binding of dialog_rate_us.xml.
 */
public final class DialogRateUsBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView btnNegative;
    @NonNull
    public final TextView btnPositive;

    private DialogRateUsBinding(@NonNull View rootView, @NonNull TextView btnNegative, @NonNull TextView btnPositive) {
        this.rootView = rootView;
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_rate_us, null, false));
    }

    @NonNull
    public static DialogRateUsBinding bind(@NonNull View rootView) {
        // id follows the current lookup: if btn_negative is missing the message names it, and if
        // only btn_positive is missing the message names that one.
        int id = R.id.btn_negative;
        TextView btnNegative = rootView.findViewById(id);
        if (btnNegative != null) {
            id = R.id.btn_positive;
            TextView btnPositive = rootView.findViewById(id);
            if (btnPositive != null) {
                // Unlike the drawer binding, the root's type is not checked and is kept as a plain
                // View.
                return new DialogRateUsBinding(rootView, btnNegative, btnPositive);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
