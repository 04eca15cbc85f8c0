/*
 * Third onboarding page, matching the other two apart from its layout. Taps on next and back are
 * passed to OnbActivity's onbNext and onbPrev. When App.isPro is false, it loads a native ad from
 * the onboarding ad unit into the page's TemplateViewOnb and shows it on a white background once
 * it arrives.
 */
package com.jalvotor.skins.skincreator.boysskins.ui.fragments;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jalvotor.skins.skincreator.boysskins.App;
import com.jalvotor.skins.skincreator.boysskins.OnbActivity;
import com.jalvotor.skins.skincreator.boysskins.R;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateViewOnb;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;

public class FragmentOnb_3 extends Fragment {

    TextView tvNext;
    ImageView ivPrev;
    /**
     * Stored so the asynchronous ad callback can fill this page's template after the view is
     * returned.
     */
    TemplateViewOnb templateView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parentHolder = inflater.inflate(R.layout.fragment_onb_3, container, false);
        tvNext = parentHolder.findViewById(R.id.onb_next);
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A host that is not an OnbActivity, or a null activity, makes the cast fail, and
                // the tap is then ignored.
                try {
                    ((OnbActivity)getActivity()).onbNext();
                }catch (Exception e){}
            }
        });

        ivPrev = parentHolder.findViewById(R.id.iv_back);
        ivPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same delegation for going back, with failures ignored as well.
                try {
                    ((OnbActivity)getActivity()).onbPrev();
                }catch (Exception e){}
            }
        });

        templateView = parentHolder.findViewById(R.id.my_template);
        // Skipped for pro users, and then the ad template is never touched.
        if(!App.isPro){
            try {
                // Needs the fragment to be attached. Otherwise getActivity() is null, the builder
                // call throws, and the catch leaves the page without an ad.
                AdLoader.Builder builder = new AdLoader.Builder(this.getActivity(), this.getActivity().getResources().getString(R.string.admob_native_onboarding));
                builder.forNativeAd(
                                new NativeAd.OnNativeAdLoadedListener() {
                                    // OnLoadedListener implementation.
                                    @Override
                                    public void onNativeAdLoaded(NativeAd nativeAd) {
                                        try {
                                            NativeTemplateStyle styles = new
                                                    NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(getResources().getColor(R.color.white))).build();
                                            // Visibility is switched on only inside the load
                                            // callback, after an ad is available.
                                            templateView.setVisibility(View.VISIBLE);
                                            templateView.setStyles(styles);
                                            templateView.setNativeAd(nativeAd);
                                        } catch (Exception e) {
                                            // Styling or binding errors are printed so they appear
                                            // in the log.
                                            e.printStackTrace();
                                        }
                                    }
                                }).build().loadAd(App.getAdRequest());
            }catch (Exception e){}
        }
        return parentHolder;
    }

}
