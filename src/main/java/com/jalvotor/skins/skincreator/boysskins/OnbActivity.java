/*
 * Runs a three-page onboarding pager. onbNext and onbPrev step through the pages: moving forward
 * from the last page stores the onboarding flag with App.saveOnbPrefs and replaces this activity
 * with the main screen, while moving back from the first page acts as a back press.
 */
package com.jalvotor.skins.skincreator.boysskins;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.jalvotor.skins.skincreator.boysskins.ui.fragments.FragmentOnb_1;
import com.jalvotor.skins.skincreator.boysskins.ui.fragments.FragmentOnb_2;
import com.jalvotor.skins.skincreator.boysskins.ui.fragments.FragmentOnb_3;

import java.util.ArrayList;

public class OnbActivity extends AppCompatActivity {
    ViewPager pager;
    ViewPagerAdapter adp;
    /**
     * The order of this list is the order of the pages, and onbNext compares the current index
     * against its size.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onb);
        pager = findViewById(R.id.onb_pager);

        fragments.add(new FragmentOnb_1());
        fragments.add(new FragmentOnb_2());
        fragments.add(new FragmentOnb_3());
        adp = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        pager.setAdapter(adp);


    }

    public void onbNext() {
        try {

            // With three pages, indexes 0 and 1 advance and index 2 ends onboarding.
            if (pager.getCurrentItem() < fragments.size() - 1) {
                pager.setCurrentItem(pager.getCurrentItem() + 1);
            } else {
                App.saveOnbPrefs();
                // finish removes onboarding from the back stack, so back from the main screen does
                // not return here; the flag suppresses the transition animation.
                startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
                finish();
            }

        } catch (Exception e) {

        }
    }

    public void onbPrev() {

        try {

            // Only index 0 falls through to onBackPressed; any exception in either step is
            // swallowed.
            if (pager.getCurrentItem() > 0) {
                pager.setCurrentItem(pager.getCurrentItem() - 1);
            } else {
                onBackPressed();
            }

        } catch (Exception e) {

        }

    }

}
