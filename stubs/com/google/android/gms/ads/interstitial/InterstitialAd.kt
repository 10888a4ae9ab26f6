// Stand-in for Google Mobile Ads' InterstitialAd; see Ads.kt.
package com.google.android.gms.ads.interstitial

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenAd
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.fillOnMainLooper

class InterstitialAd private constructor(adUnitId: String) : FullScreenAd(adUnitId) {
    companion object {
        /**
         * Ignores the context and request; any non-empty unit id fills, unlike the real network
         * load.
         */
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) =
            fillOnMainLooper(adUnitId, { InterstitialAd(adUnitId) }, callback::onAdLoaded, callback::onAdFailedToLoad)
    }
}

abstract class InterstitialAdLoadCallback {
    abstract fun onAdLoaded(interstitialAd: InterstitialAd)
    abstract fun onAdFailedToLoad(loadAdError: LoadAdError)
}
