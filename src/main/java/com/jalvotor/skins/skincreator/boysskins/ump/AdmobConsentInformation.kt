/*
 * Contract for getting ad consent: request gathers consent and reports success or an error code
 * with a message, and initialize reduces that outcome to a status.
 */
package com.jalvotor.skins.skincreator.boysskins.ump

import android.app.Activity

interface AdmobConsentInformation {
    fun request(
        activity: Activity,
        onSuccess: () -> Unit,
        onFailure: (errorCode: Int, message: String) -> Unit
    )

    fun canRequestAds(): Boolean
    fun reset()
    fun initialize(
        activity: Activity,
        onInitialized: (status: AdmobConsentInformationImpl.InitializationStatus) -> Unit
    )
}
