/*
 * Shows the subscription offer screen with the price filled in, a close icon that finishes the
 * activity, and a status bar tinted to match the screen's top.
 */
package com.jalvotor.skins.skincreator.boysskins;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class SubsActivity extends AppCompatActivity {
    TextView tvPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subs);
        changeStatusBarColor();
        findViewById(R.id.iv_close).setOnClickListener(v -> finish());
        tvPrice = findViewById(R.id.tv_price);
        // Falls back to the default price string when App.subscribePrice is null, then formats the
        // chosen text into the subscribe-for template.
        String price = getResources().getString(R.string.subs_subscribe_for_,(App.subscribePrice!=null) ? App.subscribePrice : getResources().getString(R.string.subs_def_price));
        tvPrice.setText(price);
        tvPrice.setOnClickListener(v -> {
            // Tapping the price text, not a separate button, starts the monthly subscription
            // whose price it shows.
            App.selectedSubsType = 2;
            App.trySubscribe(SubsActivity.this);
        });
    }


    private void changeStatusBarColor() {
        try {
            Window window = getWindow();

            // setStatusBarColor only takes effect with this flag; any exception is swallowed,
            // leaving the default status bar color.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.subs_top_color));
        } catch (Exception ignored) {}
    }
}
