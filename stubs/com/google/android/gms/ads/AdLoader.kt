// Stand-in for Google Mobile Ads' AdLoader; see Ads.kt. A fill gives a NativeAd with a plain headline
// and call to action.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

class AdLoader private constructor(
    private val adUnitId: String,
    private val onNativeAd: (NativeAd) -> Unit,
    private val adListener: AdListener?
) {
    fun loadAd(request: AdRequest) =
        fillOnMainLooper(adUnitId, { NativeAd(adListener) }, onNativeAd) { adListener?.onAdFailedToLoad(it) }

    class Builder(private val context: Context, private val adUnitId: String) {
        private var onNativeAd: (NativeAd) -> Unit = {}
        private var adListener: AdListener? = null
        fun forNativeAd(onNativeAdLoaded: (NativeAd) -> Unit) = apply { onNativeAd = onNativeAdLoaded }
        fun withAdListener(listener: AdListener) = apply { adListener = listener }
        fun withNativeAdOptions(options: NativeAdOptions) = this
        fun build() = AdLoader(adUnitId, onNativeAd, adListener)
    }
}
