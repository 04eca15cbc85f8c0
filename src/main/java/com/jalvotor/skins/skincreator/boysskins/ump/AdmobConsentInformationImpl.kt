/*
 * Wraps the User Messaging Platform consent flow and gates the ads setup that follows it. request
 * skips the consent form when ads may already be requested; otherwise it refreshes consent info
 * and shows the form if needed. Both success paths go through processAdsInitialization, which lets
 * onSuccess through only once per instance, guarded by the shared AtomicBoolean. initialize builds
 * on request and maps its outcome to an InitializationStatus.
 */
package com.jalvotor.skins.skincreator.boysskins.ump

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import java.util.concurrent.atomic.AtomicBoolean

class AdmobConsentInformationImpl(
    context: Context
) : AdmobConsentInformation {

    enum class InitializationStatus {
        ADVESTERING_DISABLED, GDPR_CANT_SHOW_ADS, SUCCESS
    }

    /**
     * Created lazily, so the UMP lookup happens on first use rather than at construction.
     */
    private val consentInformation: ConsentInformation by lazy {
        UserMessagingPlatform.getConsentInformation(context)
    }
    private val params = ConsentRequestParameters.Builder().build()
    /**
     * Once this is set, later successful request or initialize calls on this instance never reach
     * their callbacks.
     */
    private var isMobileAdsInitializeCalled = AtomicBoolean(false)

    override fun request(
        activity: Activity,
        onSuccess: () -> Unit,
        onFailure: (errorCode: Int, message: String) -> Unit
    ) {
        if (consentInformation.canRequestAds()) {
            processAdsInitialization(onSuccess)
            return
        }

        consentInformation.requestConsentInfoUpdate(
            activity, params,
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) {
                    if (it != null) {
                        onFailure(it.errorCode, it.message)
                    } else {
                        processAdsInitialization(onSuccess)
                    }
                }
            }, { formError ->
                onFailure(formError.errorCode, formError.message)
            }
        )
    }

    override fun canRequestAds(): Boolean {
        return consentInformation.canRequestAds()
    }

    override fun reset() {
        consentInformation.reset()
    }

    override fun initialize(
        activity: Activity,
        onInitialized: (status: InitializationStatus) -> Unit
    ) {

        // Consent may still not allow ads after the form closes without error, so the status is
        // checked again. Any error also maps to GDPR_CANT_SHOW_ADS.
        request(
            activity,
            onSuccess = {
                if (canRequestAds()) {
                    onInitialized(InitializationStatus.SUCCESS)
                } else {
                    onInitialized(InitializationStatus.GDPR_CANT_SHOW_ADS)
                }
            }, onFailure = { _, _ ->
                onInitialized(InitializationStatus.GDPR_CANT_SHOW_ADS)
            }
        )
    }

    // Runs onSuccess only on the first call
    private fun processAdsInitialization(onSuccess: () -> Unit) {
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }
        onSuccess()
    }
}
