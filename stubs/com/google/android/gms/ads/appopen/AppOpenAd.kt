// Stand-in for Google Mobile Ads' AppOpenAd; see Ads.kt.
package com.google.android.gms.ads.appopen

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenAd
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.fillOnMainLooper

class AppOpenAd private constructor(adUnitId: String) : FullScreenAd(adUnitId) {

    abstract class AppOpenAdLoadCallback {
        abstract fun onAdLoaded(ad: AppOpenAd)
        abstract fun onAdFailedToLoad(loadAdError: LoadAdError)
    }

    companion object {
        /**
         * Ignores the context and request; any non-empty unit id fills, unlike the real network
         * load.
         */
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: AppOpenAdLoadCallback) =
            fillOnMainLooper(adUnitId, { AppOpenAd(adUnitId) }, callback::onAdLoaded, callback::onAdFailedToLoad)
    }
}
