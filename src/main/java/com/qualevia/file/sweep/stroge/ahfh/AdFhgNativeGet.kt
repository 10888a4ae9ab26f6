/*
 * Loads native ads into a cache keyed by slot and draws a cached one into a FrameLayout. getFhgAd
 * loads with the given unit id only when that slot has no cached ad and no load running. It stores
 * the result in mFhgNativeAds and marks the load in progress in mFhgNativeLoading. showFhgAd
 * inflates a NativeAdView, fills its media, icon, headline and call-to-action from the cached ad,
 * and replaces the frame's children with it. On impression the slot's entry is dropped, so the
 * next request for that key loads a new ad.
 */
package com.qualevia.file.sweep.stroge.ahfh

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import coil.Coil
import coil.request.ImageRequest
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.qualevia.file.sweep.stroge.R

object AdFhgNativeGet {

    /**
     * Maps a slot key to a loaded ad; in this object an entry is removed only in onAdImpression.
     */
    val mFhgNativeAds =
        mutableMapOf<String, NativeAd>()
    private val mFhgNativeLoading = mutableMapOf<String, Boolean>()

    /**
     * Returns the cached ad itself, or null when the slot is empty.
     */
    fun hasFhgAdToShow(adKeyIn: String): NativeAd? {
        return mFhgNativeAds[adKeyIn]
    }

    fun getFhgAd(
        activity: AppCompatActivity,
        adKeyIn: String,
        id: String,
        listener: FhgManagerAdContent.AdFhgListener
    ) {
        // A cached ad answers the request at once through loadedAdFhg, and no new load is started.
        if (hasFhgAdToShow(adKeyIn) != null) {
            listener.loadedAdFhg()
        } else {
            // While a load for this key is running, a repeat call returns and never calls its
            // listener.
            if (mFhgNativeLoading[adKeyIn] == true) return

            mFhgNativeLoading[adKeyIn] = true

            val adLoader: AdLoader =
                AdLoader.Builder(activity, id)
                    .forNativeAd { nativeAd ->
                        mFhgNativeAds[adKeyIn] = nativeAd
                        // The ad is cached even after the activity is gone, so a later screen can
                        // show it; only the callback is skipped.
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            listener.loadedAdFhg()
                        }
                        mFhgNativeLoading[adKeyIn] = false
                    }
                    .withAdListener(object : AdListener() {
                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            super.onAdFailedToLoad(loadAdError)
                            mFhgNativeLoading[adKeyIn] = false
                            listener.noAdFhg()
                        }

                        /**
                         * 广告倒站时，进行收益统计，移除广告实例
                         */
                        override fun onAdImpression() {
                            super.onAdImpression()
                            // The listener is taken from the map, so if the key no longer holds an
                            // ad, the safe call attaches nothing.
                            mFhgNativeAds[adKeyIn]?.setOnPaidEventListener { value ->
                                FhgAdConfig.submitFhgValue(value, activity)
                            }
                            mFhgNativeAds.remove(adKeyIn)
                        }
                    })
                    .withNativeAdOptions(
                        NativeAdOptions.Builder().build()
                    )
                    .build()
            // A 28000 ms timeout, which is 28 seconds and shorter than the 45 seconds used for
            // interstitials.
            adLoader.loadAd(
                AdRequest.Builder().setHttpTimeoutMillis(28000).build()
            )
        }
    }

    fun showFhgAd(activity: Activity, flView: FrameLayout, adKeyIn: String) {
        // Reads the ad stored under the slot's key. If none is cached, it returns without touching
        // flView.
        val nativeAdTemp = hasFhgAdToShow(adKeyIn) ?: return
        val adView = View.inflate(
            activity,
            R.layout.native_ads_show_b_layout,
            null
        ) as NativeAdView
        // The media view is registered on adView so the ad's media content and clicks are tied to
        // it.
        adView.mediaView = adView.findViewById<MediaView>(R.id.nativeMediaView)
        adView.mediaView?.apply {
            if (nativeAdTemp.mediaContent != null) {
                visibility = View.VISIBLE
                setMediaContent(nativeAdTemp.mediaContent)
            } else {
                visibility = View.GONE
            }
        }

        adView.apply {
            // With no icon the view keeps the visibility set in its layout; with one, Coil loads
            // the drawable into the ImageView in the background.
            iconView = findViewById<View>(R.id.ivAdsIcon)?.apply {
                if (nativeAdTemp.icon != null) {
                    val imageView = this as ImageView
                    Coil.imageLoader(imageView.context).enqueue(
                        ImageRequest.Builder(imageView.context)
                            .data(nativeAdTemp.icon?.drawable)
                            .target(imageView)
                            .build()
                    )
                    visibility = View.VISIBLE
                }
            }
            headlineView = findViewById(R.id.tvAdsTitle)
            (headlineView as TextView).text = nativeAdTemp.headline
            callToActionView = findViewById<View>(R.id.tvAdsButton)?.apply {
                if (nativeAdTemp.callToAction == null) {
                    // INVISIBLE rather than GONE keeps the button's space in the layout.
                    visibility = View.INVISIBLE
                } else {
                    (this as TextView).text = nativeAdTemp.callToAction
                    visibility = View.VISIBLE
                }
            }
            // setNativeAd is called after every asset view is assigned, so all of them are tied to
            // this ad.
            setNativeAd(nativeAdTemp)
            //add the admob ad to show layout
            flView.visibility = View.VISIBLE
            // Clearing the frame first leaves exactly one ad view after each call. The same cached
            // ad can be drawn again until its impression removes it.
            flView.removeAllViews()
            flView.addView(this)
        }

    }
}
