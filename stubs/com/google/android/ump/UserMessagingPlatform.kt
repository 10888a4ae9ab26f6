// Stand-in for Google's User Messaging Platform (com.google.android.ump), which the registry does not
// serve: the consent update succeeds, no form is required, and ads may be requested.
package com.google.android.ump

import android.app.Activity
import android.content.Context

class ConsentRequestParameters private constructor() {
    class Builder {
        fun build() = ConsentRequestParameters()
    }
}

class FormError(val errorCode: Int, val message: String)

class ConsentInformation internal constructor() {
    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        onSuccess: () -> Unit,
        onFailure: (FormError) -> Unit
    ) = onSuccess()

    fun canRequestAds() = true
}

object UserMessagingPlatform {
    private val consentInformation = ConsentInformation()

    fun getConsentInformation(context: Context) = consentInformation

    fun loadAndShowConsentFormIfRequired(activity: Activity, onDismissed: (FormError?) -> Unit) = onDismissed(null)
}
