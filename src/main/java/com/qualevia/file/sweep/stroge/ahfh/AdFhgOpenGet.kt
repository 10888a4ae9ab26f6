/*
 * Loads and shows full-screen ads, keeping loaded app-open ads and interstitials in two in-memory
 * maps under a caller-chosen key until they are shown. getFhgAd chooses the ad format from the
 * config name. It loads the ad with the application context, stores the result under the key and
 * reports through the load listener. The getAdIng flag lets only one load run at a time. showFhgAd
 * later looks up the same key, checks the app-open map before the interstitial map, attaches
 * callbacks and shows the ad; showAdIng blocks another show until that ad is dismissed or fails.
 * Paid events go to FhgAdConfig.submitFhgValue once an ad is on screen.
 */
package com.qualevia.file.sweep.stroge.ahfh

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.qualevia.file.sweep.stroge.data.JsonAdData
import com.qualevia.file.sweep.stroge.other.ActivityLifecycleDeal
import java.util.HashMap

object AdFhgOpenGet {

    /**此页面开屏广告(有广告类型之分int open)存入对象*/
    private val mAdOpenAds: HashMap<String, AppOpenAd> = HashMap()

    /**此页面插屏广告存入对象*/
    private val mInterstitialAds: HashMap<String, InterstitialAd> = HashMap()

    /**是否点击广告*/
    var mClickStatus: Boolean = false

    /**是否正在显示广告*/
    private var showAdIng = false

    /**是否正在请求广告*/
    private var getAdIng = false

    //广告请求超时时间(毫秒)
    private const val fhgTimeout = 10 * 60 * 60
    /**判断是否存在广告*/
    fun hasFhgNoAd(mapKey: String): Boolean {
        // True only when neither map holds an ad for the key, so a key loaded in either format
        // counts as having an ad.
        return mAdOpenAds[mapKey] == null && mInterstitialAds[mapKey] == null
    }

    //获取广告
    fun getFhgAd(
        application: Application,
        adConfig: JsonAdData,
        mapKey: String,
        index: Int,
        listener: FhgManagerOpenAdContent.AdFhgListener,
    ) {
        // A request made while another load is in flight is rejected through noDoFhg(true) and is
        // not queued; every load callback and early exit clears the flag again.
        if (getAdIng) {
            listener.noDoFhg(true)
            return
        }
        getAdIng = true
        // An empty ad unit id ends the request at once with noAdFhg and clears the busy flag so
        // later requests can proceed.
        val adId = adConfig.value
        if (adId.isEmpty()) {
            listener.noAdFhg()
            getAdIng = false
            return
        }
        //按广告类型加载
        when (adConfig.name) {
            "harbor_config_name_open" -> {
                // fhgTimeout is passed as the request's HTTP timeout in milliseconds.
                val adRequestFhg: AdRequest =
                    AdRequest.Builder().setHttpTimeoutMillis(fhgTimeout).build()
                AppOpenAd.load(
                    application,
                    adId,
                    adRequestFhg,
                    object : AppOpenAd.AppOpenAdLoadCallback() {
                        override fun onAdLoaded(ad: AppOpenAd) {
                            // A later successful load under the same key replaces any app-open ad
                            // still stored there.
                            mAdOpenAds[mapKey] = ad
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
            "harbor_config_name_int" -> {
                val adRequestFhg: AdRequest =
                    AdRequest.Builder().setHttpTimeoutMillis(fhgTimeout).build()
                InterstitialAd.load(
                    application,
                    adId,
                    adRequestFhg,
                    object : InterstitialAdLoadCallback() {
                        override fun onAdLoaded(ad: InterstitialAd) {
                            mInterstitialAds[mapKey] = ad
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
            else -> {
                // An unknown config name clears the busy flag but calls no listener method, so the
                // caller receives no load outcome.
                getAdIng = false
            }
        }
    }

    //显示广告
    fun showFhgAd(
        activity: AppCompatActivity,
        mapKey: String,
        listener: FhgAdConfig.AdFhgShowListener,
    ) {
        // Returns without any callback when an ad is already showing or the activity is finishing
        // or destroyed.
        if (showAdIng || activity.isFinishing || activity.isDestroyed) {
            return
        }
        // When ActivityLifecycleDeal.mAppVisible is false, nothing is shown and the listener is
        // told through fhgAdShowAgain.
        if (!ActivityLifecycleDeal.mAppVisible) {
            showAdIng = false
            listener.fhgAdShowAgain()
            return
        }
        //开屏广告是否存在
        val adFhgOpen = mAdOpenAds[mapKey]
        if (adFhgOpen != null) {
            // The callbacks are attached before show() so that the shown, clicked, dismissed and
            // failed events all reach them.
            adFhgOpen.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent()
                    mClickStatus = false
                    listener.fhgAdShowSuccess()
                    // The paid listener is set only after the ad appears. The app-open ad is then
                    // removed from the map right away because it can be displayed only once.
                    adFhgOpen.onPaidEventListener =
                        OnPaidEventListener { adValue -> FhgAdConfig.submitFhgValue(adValue, activity) }
                    //广告只能显示一次
                    mAdOpenAds.remove(mapKey)
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    // Records a click on the app-open ad; it is reset to false each time an
                    // app-open ad is shown.
                    mClickStatus = true
                }

                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    mAdOpenAds.remove(mapKey)
                    showAdIng = false
                    listener.fhgAdDismiss()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    mAdOpenAds.remove(mapKey)
                    showAdIng = false
                    listener.fhgAdShowFailed()
                }
            }
            // Set before show() so that a second showFhgAd call in the meantime returns early; the
            // dismiss and failure callbacks clear it.
            showAdIng = true
            adFhgOpen.show(activity)
        } else {
            //插屏广告是否存在
            val adFhgInt = mInterstitialAds[mapKey]
            if (adFhgInt != null) {
                adFhgInt.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent()
                        listener.fhgAdShowSuccess()
                        // The interstitial stays in its map while on screen and is removed only
                        // when it is dismissed or fails to show.
                        adFhgInt.onPaidEventListener = OnPaidEventListener { adValue ->
                            FhgAdConfig.submitFhgValue(adValue, activity)
                        }
                    }

                    override fun onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent()
                        mInterstitialAds.remove(mapKey)
                        showAdIng = false
                        listener.fhgAdDismiss()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        super.onAdFailedToShowFullScreenContent(adError)
                        mInterstitialAds.remove(mapKey)
                        showAdIng = false
                        listener.fhgAdShowFailed()
                    }
                }
                showAdIng = true
                adFhgInt.show(activity)
            } else {
                // When neither map holds an ad under the key, the show failure is reported
                // directly.
                listener.fhgAdShowFailed()
            }
        }
    }
}
