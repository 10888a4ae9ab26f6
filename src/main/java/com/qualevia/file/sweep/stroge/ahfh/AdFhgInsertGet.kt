/*
 * Loads and shows one full-screen interstitial ad, kept in a single slot shared by the whole
 * process. getFhgAd starts a load from the unit id in adConfig.value and reports the result
 * through AdFhgListener. On success it stores the ad for showFhgAd, which attaches full-screen
 * callbacks, shows the ad and reports the outcome through AdFhgShowListener. The getAdIng and
 * showAdIng flags stop loads or shows from overlapping. A dismissal or a failed show empties the
 * slot, so hasFhgNoAd turns true and a new load is needed.
 */
package com.qualevia.file.sweep.stroge.ahfh

import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.qualevia.file.sweep.stroge.data.JsonAdData
import com.qualevia.file.sweep.stroge.other.ActivityLifecycleDeal

object AdFhgInsertGet {

    /**
     * HTTP timeout for the ad request in milliseconds, so 45000 is 45 seconds.
     */
    private const val fhgTimeout = 45000

    var showAdIng = false
    var getAdIng = false

    private var mInterstitialAd: InterstitialAd? = null

    fun getFhgAd(
        activity: AppCompatActivity,
        adConfig: JsonAdData,
        listener: FhgManagerAdContent.AdFhgListener
    ) {
        // An empty unit id is reported the same way as a failed load.
        if (adConfig.value.isEmpty()) {
            listener.noAdFhg()
            return
        }
        // A second request made while a load is running gets noDoFhg(true) and starts nothing;
        // only the first caller's listener hears the load result.
        if (getAdIng) {
            listener.noDoFhg(true)
            return
        }

        getAdIng = true
        InterstitialAd.load(
            activity,
            adConfig.value,
            AdRequest.Builder().setHttpTimeoutMillis(fhgTimeout).build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    // The ad is stored before the listener is told, so a listener that calls
                    // showFhgAd right away finds it.
                    mInterstitialAd = interstitialAd
                    listener.loadedAdFhg()
                    getAdIng = false
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    getAdIng = false
                    listener.noAdFhg()
                }
            }
        )
    }

    fun showFhgAd(activity: AppCompatActivity, listener: FhgAdConfig.AdFhgShowListener) {
        // While a show is running, or the activity is finishing or destroyed, the call returns
        // without calling any listener.
        if (!showAdIng && !activity.isFinishing && !activity.isDestroyed) {
            // When mAppVisible is false nothing is shown, and the caller is told through
            // fhgAdShowAgain.
            if (ActivityLifecycleDeal.mAppVisible) {
                if (mInterstitialAd != null) {
                    mInterstitialAd?.apply {
                        fullScreenContentCallback = object : FullScreenContentCallback() {
                            override fun onAdShowedFullScreenContent() {
                                super.onAdShowedFullScreenContent()

                                listener.fhgAdShowSuccess()
                                // The paid-event listener is attached only once the ad is on
                                // screen, and each value is passed to FhgAdConfig.submitFhgValue
                                // with this activity.
                                mInterstitialAd?.onPaidEventListener = OnPaidEventListener { value ->
                                    FhgAdConfig.submitFhgValue(value, activity)
                                }
                            }

                            override fun onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent()

                                // Clearing the ad and showAdIng lets later loads and shows go
                                // ahead, so each interstitial is shown at most once.
                                mInterstitialAd = null
                                showAdIng = false

                                listener.fhgAdDismiss()
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                super.onAdFailedToShowFullScreenContent(adError)

                                mInterstitialAd = null
                                showAdIng = false

                                listener.fhgAdShowFailed()
                            }
                        }
                    }
                    // showAdIng is set before show, so a repeat call during the show is stopped by
                    // the guard above.
                    showAdIng = true
                    mInterstitialAd?.show(activity)
                } else {
                    // With no loaded ad it reports failure at once and starts no load.
                    listener.fhgAdShowFailed()
                }
            } else {
                showAdIng = false
                listener.fhgAdShowAgain()
            }
        }
    }

    /**
     * True whenever nothing is loaded, including after a show has ended.
     */
    fun hasFhgNoAd() = mInterstitialAd == null
}
