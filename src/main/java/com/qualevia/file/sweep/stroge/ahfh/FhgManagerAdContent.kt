/*
 * Loads an ad for a screen slot. It reads that slot's entry list from FhgAdConfig and sends native
 * slots to AdFhgNativeGet and interstitial slots to AdFhgInsertGet. The outcome is reported
 * through AdFhgListener. The same mutable list is passed through every retry and is shortened when
 * the first entry fails, so at most one fallback is attempted. showFhgAd forwards display to
 * AdFhgInsertGet unless the stored flag that blocks loading is set.
 */
package com.qualevia.file.sweep.stroge.ahfh

import androidx.appcompat.app.AppCompatActivity

import com.qualevia.file.sweep.stroge.data.DataInOutApp
import com.qualevia.file.sweep.stroge.data.JsonAdData

object FhgManagerAdContent {

    interface AdFhgListener {
        fun loadedAdFhg()
        fun noAdFhg()
        fun noDoFhg(no: Boolean)
    }

    /**
     * Tries one entry. If the activity is finishing or destroyed, or the entry has select false,
     * it reports noDoFhg(true) and loads nothing. An adKeyIn that matches neither branch of the
     * when ends without any callback.
     */
    private fun getHarborSingleAdResult(
        activity: AppCompatActivity, adKeyIn: String, configList: MutableList<JsonAdData>,
        adConfig: JsonAdData,
        listener: AdFhgListener
    ) {
        if (activity.isFinishing || activity.isDestroyed) {
            listener.noDoFhg(true)
            return
        }
        if (!adConfig.select) {
            listener.noDoFhg(true)
            return
        }

        when (adKeyIn) {
            // Native ad slots
            FhgAdConfig.HARBOR_CONFIG_CONTENT_ACT, FhgAdConfig.HARBOR_CONFIG_RESULT_ACT -> {
                AdFhgNativeGet.getFhgAd(activity,
                    adKeyIn, adConfig.value, object : AdFhgListener {
                        override fun loadedAdFhg() {
                            listener.loadedAdFhg()
                        }

                        // Fall back to the second configured ad, if any
                        override fun noAdFhg() {
                            // A fallback happens only when exactly two entries remain. The first
                            // is dropped, leaving size 1, and the second is tried, so a second
                            // failure reports noAdFhg. A list of one, or of three or more, reports
                            // noAdFhg on the first failure.
                            if (configList.size == 2) {
                                val nextConfig = configList[1]
                                configList.removeAt(0)
                                getHarborSingleAdResult(
                                    activity, adKeyIn,
                                    configList, nextConfig, listener
                                )
                            } else {
                                listener.noAdFhg()
                            }
                        }

                        override fun noDoFhg(no: Boolean) {
                            listener.noDoFhg(no)
                        }
                    })
            }
            // Interstitial ad slots
            FhgAdConfig.HARBOR_CONFIG_SCAN_ACT, FhgAdConfig.HARBOR_CONFIG_OTHER_IN -> {
                // Interstitial slots need the stored boolean app_show_frome_play to be true;
                // otherwise noAdFhg is reported without trying to load.
                if (!DataInOutApp.getBooleanData(activity, "app_show_frome_play", false)) {
                    listener.noAdFhg()
                    return
                }
                // Loading starts only when hasFhgNoAd() returns true; otherwise the slot is
                // reported as loaded at once.
                if (AdFhgInsertGet.hasFhgNoAd()) {
                    AdFhgInsertGet.getFhgAd(activity, adConfig, object : AdFhgListener {
                        override fun loadedAdFhg() {
                            listener.loadedAdFhg()
                        }

                        // Fall back to the second configured ad, if any
                        override fun noAdFhg() {
                            if (configList.size == 2) {
                                val nextConfig = configList[1]
                                configList.removeAt(0)
                                getHarborSingleAdResult(
                                    activity, adKeyIn,
                                    configList, nextConfig, listener
                                )
                            } else {
                                listener.noAdFhg()
                            }
                        }

                        override fun noDoFhg(no: Boolean) {
                            listener.noDoFhg(no)
                        }

                    })
                } else {
                    listener.loadedAdFhg()
                }
            }
        }
    }

    /**
     * A stored app_sd_fas of exactly "fhg_" turns ads off, while the default "fhg_as" leaves them
     * on. An empty slot list reports noAdFhg; otherwise loading starts at the first entry, and the
     * list is passed along for fallback.
     */
    fun goHarborAd(activity: AppCompatActivity, adKeyIn: String, listener: AdFhgListener) {
        if (DataInOutApp.getStringData(activity, "app_sd_fas", "fhg_as") == "fhg_") {
            listener.noAdFhg()
            return
        }

        val arrJsonList = FhgAdConfig.getFhgAdConfig(activity, adKeyIn)
        if (arrJsonList.isEmpty()) {
            listener.noAdFhg()
            return
        }
        getHarborSingleAdResult(activity, adKeyIn, arrJsonList, arrJsonList[0], listener)
    }


    /**
     * Uses the same app_sd_fas check as goHarborAd but reports fhgAdShowFailed instead.
     */
    fun showFhgAd(activity: AppCompatActivity, listener: FhgAdConfig.AdFhgShowListener) {
        if (DataInOutApp.getStringData(activity, "app_sd_fas", "fhg_as") == "fhg_") {
            listener.fhgAdShowFailed()
            return
        }

        AdFhgInsertGet.showFhgAd(activity, listener)
    }

}
