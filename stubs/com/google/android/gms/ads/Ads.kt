// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which the registry does not serve in a
// version with these APIs. It behaves as test ads do: a load with a non-empty ad unit id fills, an
// empty one fails with a LoadAdError, each answer posted on the main looper; show() reports shown,
// then dismissed. Only the members the app calls are here.
package com.google.android.gms.ads

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

object MobileAds {
    fun initialize(context: Context) {}
}

open class AdActivity : Activity()

open class AdError(val code: Int, val message: String, val domain: String)

class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain)

abstract class AdListener {
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
    open fun onAdImpression() {}
}

class AdRequest private constructor(val httpTimeoutMillis: Int) {
    class Builder {
        private var httpTimeoutMillis = 0
        fun setHttpTimeoutMillis(millis: Int) = apply { httpTimeoutMillis = millis }
        fun build() = AdRequest(httpTimeoutMillis)
    }
}

class AdValue(val valueMicros: Long)

class MediaContent

fun interface OnPaidEventListener {
    fun onPaidEvent(adValue: AdValue)
}

abstract class FullScreenContentCallback {
    open fun onAdShowedFullScreenContent() {}
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
    open fun onAdClicked() {}
}

/** An open ad or an interstitial: show() reports shown, then dismissed. */
abstract class FullScreenAd internal constructor(val adUnitId: String) {
    var fullScreenContentCallback: FullScreenContentCallback? = null
    var onPaidEventListener: OnPaidEventListener? = null

    fun show(activity: Activity) {
        fullScreenContentCallback?.onAdShowedFullScreenContent()
        Handler(Looper.getMainLooper()).post { fullScreenContentCallback?.onAdDismissedFullScreenContent() }
    }
}

internal fun <T> fillOnMainLooper(adUnitId: String, ad: () -> T, loaded: (T) -> Unit, failed: (LoadAdError) -> Unit) {
    Handler(Looper.getMainLooper()).post {
        if (adUnitId.isEmpty()) failed(LoadAdError(1, "Invalid ad unit id", "com.google.android.gms.ads"))
        else loaded(ad())
    }
}
