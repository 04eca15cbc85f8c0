/*
 * Stand-in for the native ad templates (com.google.android.ads.nativetemplates), which Google
 * publishes as sample source and no package registry serves: a plain view that shows the native
 * ad's headline on the style's background.
 */
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;

/** The onboarding pages' variant of the template. */
public class TemplateViewOnb extends TemplateView {
    public TemplateViewOnb(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
