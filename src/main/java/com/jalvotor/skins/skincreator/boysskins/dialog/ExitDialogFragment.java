/*
 * Full-screen exit confirmation dialog. Its exit button finishes the hosting activity, and its
 * cancel button only closes the dialog. When App.isPro is false it also requests a native ad and
 * shows it in the layout's template view, on a white background, once one arrives. Every failure
 * in these steps is caught and ignored, so the dialog still opens and works without an ad.
 */
package com.jalvotor.skins.skincreator.boysskins.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.jalvotor.skins.skincreator.boysskins.App;
import com.jalvotor.skins.skincreator.boysskins.R;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;

public class ExitDialogFragment extends DialogFragment {

    TextView exit;
    TextView cancel;
    Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before the dialog is built, so that the fullscreen theme applies to the
        // dialog window.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullscreenDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_exit, container, false);
        // Kept for the ad request below. It is null if the fragment has no activity, and in that
        // case no ad is requested.
        context = getActivity();
        exit = view.findViewById(R.id.exit);
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Ends the whole activity, not just the dialog. An exception, such as a null
                    // activity after detach, is swallowed, so the tap then does nothing.
                    getActivity().finish();
                }catch (Exception e){}
            }
        });

        cancel = view.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        try {
            if(context!=null){
              if(!App.isPro){
                  // The ad unit id comes from a string resource, and the request itself comes from
                  // App.getAdRequest().
                  AdLoader.Builder builder = new AdLoader.Builder(context, context.getResources().getString(R.string.admob_native_dialog_exit));
                  builder.forNativeAd(
                                  new NativeAd.OnNativeAdLoadedListener() {
                                      // OnLoadedListener implementation.
                                      @Override
                                      public void onNativeAdLoaded(NativeAd nativeAd) {
                                          try {
                                              NativeTemplateStyle styles = new
                                                      NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(getResources().getColor(R.color.white))).build();
                                              // Here view is the inflated dialog layout captured
                                              // from onCreateView, so the ad goes into this
                                              // dialog's own template. The template is made
                                              // visible only after an ad has arrived.
                                              TemplateView template = view.findViewById(R.id.my_template);
                                              template.setVisibility(View.VISIBLE);
                                              template.setStyles(styles);
                                              template.setNativeAd(nativeAd);
                                          } catch (Exception e) {}
                                      }
                                  }).build().loadAd(App.getAdRequest());
              }

            }
        }catch (Exception e){}


        return view;
    }
}
