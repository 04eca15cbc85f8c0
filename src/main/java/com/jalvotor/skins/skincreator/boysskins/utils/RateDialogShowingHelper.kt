/*
 * Decides when to offer the rate-us prompt and acts on the user's answer, keeping its state in a
 * private SharedPreferences file. showRateDialog builds a RateUsDialog. Its positive button marks
 * the rating as submitted and starts the Play in-app review flow. Its negative button records the
 * current time, which isReadyForShowing later measures against. openPlayMarket opens the store
 * listing on its own.
 */
package com.jalvotor.skins.skincreator.boysskins.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.widget.Toast
import com.jalvotor.skins.skincreator.boysskins.R
import com.jalvotor.skins.skincreator.boysskins.dialog.RateUsDialog
import com.google.android.play.core.review.ReviewManagerFactory
import java.util.concurrent.TimeUnit

class RateDialogShowingHelper(val context: Context) {

    companion object {
        private const val RATE_KEY = "RATE_KEY"
        private const val DIALOG_SHOWED_KEY = "DIALOG_SHOWED_KEY"
        private const val KEY_LAST_DIALOG_TIME = "KEY_LAST_DIALOG_TIME"
    }

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(RATE_KEY, Context.MODE_PRIVATE)

    /**
     * Backed by DIALOG_SHOWED_KEY, which within this class only the positive button sets; apply
     * writes asynchronously.
     */
    var rateUsAlreadySubmitted: Boolean
        get() = sharedPreferences.getBoolean(DIALOG_SHOWED_KEY, false)
        set(value) = sharedPreferences.edit().putBoolean(DIALOG_SHOWED_KEY, value).apply()

    private fun launchInAppReview(activity: Activity) {
        val manager = ReviewManagerFactory.create(activity)
        val request = manager.requestReviewFlow()
        // The review flow launches only if the request task succeeds, and nothing is reported
        // otherwise.
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result
                manager.launchReviewFlow(activity, reviewInfo)
            }
        }
    }

    fun showRateDialog() {
        RateUsDialog(context)
            .setOnPositiveClickListener {
                rateUsAlreadySubmitted = true
                // context is cast to Activity here, so this path needs the helper to be
                // constructed with an Activity.
                launchInAppReview(context as Activity)
            }.setOnNegativeClickListener {
                sharedPreferences.edit().putLong(KEY_LAST_DIALOG_TIME, System.currentTimeMillis())
                    .apply()
                Toast.makeText(
                    context,
                    context.getString(R.string.your_rating_was_added_successfully),
                    Toast.LENGTH_SHORT
                ).show()
            }.show()
    }

    fun openPlayMarket(activity: Activity) {
        try {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=${activity.packageName}")
                )
            )
        } catch (e: ActivityNotFoundException) {
            // Falls back to the web listing when no app handles the market scheme.
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=${activity.packageName}")
                )
            )
        }
    }

    // Ready once at least 24 hours have passed since the dialog was last dismissed
    fun isReadyForShowing() = sharedPreferences.getLong(KEY_LAST_DIALOG_TIME, 0).let { lastTime ->
        val diff = System.currentTimeMillis() - lastTime
        // lastTime defaults to 0 when nothing is stored, so the first check yields a huge hour
        // count and returns true. toHours truncates, so 23.5 hours after the stamp gives 23 and
        // returns false.
        val hours = TimeUnit.MILLISECONDS.toHours(diff)
        hours >= 24
    }
}
