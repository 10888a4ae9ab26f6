/*
 * Decides whether the ad entry at a given position of a configured list may be loaded, and reports
 * the outcome through AdFhgListener callbacks. goHarborAd first checks a stored switch and the
 * config list from FhgAdConfig, then getHarborSingleAdResult checks the chosen entry and hands
 * loading to AdFhgOpenGet. showFhgAd shows the open ad for mapKey and falls back to AdFhgInsertGet
 * when that fails.
 */
package com.qualevia.file.sweep.stroge.ahfh

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import com.qualevia.file.sweep.stroge.ahfh.FhgAdConfig.AdFhgShowListener
import com.qualevia.file.sweep.stroge.data.DataInOutApp
import com.qualevia.file.sweep.stroge.data.JsonAdData

/**
 * 广告加载总控制
 */
object FhgManagerOpenAdContent {

    /**
     * The stored value is read with adSwitchDefault as fallback, so the switch counts as on unless
     * the stored string equals adSwitchOff.
     */
    private val adSwitchKey = "app_sd_fas"
    private val adSwitchDefault = "fhg_as"
    private val adSwitchOff = "fhg_"

    /**
     * 根据具体广告位返回显示相应广告
     */
    fun goHarborAd(
        application: Application,
        adKeyIn: String,
        mapKey: String,
        index: Int,
        listener: AdFhgListener
    ) {
        // Index 0 skips this check. For example, index 1 with a stored value of adSwitchOff ends
        // in noAdFhg before the config list is read.
        if (index != 0 && DataInOutApp.getStringData(
                application,
                adSwitchKey, adSwitchDefault
            ) == adSwitchOff
        ) {
            //广告开关关闭时，只允许加载第一个广告
            listener.noAdFhg()
            return
        }
        val adConfigData = FhgAdConfig.getFhgAdConfig(application, adKeyIn)
        // An empty list, or an index at or past the end, ends in noAdFhg, so adConfigData[index]
        // is not reached out of range; with 2 entries, index 2 stops here.
        if (adConfigData.isEmpty()) {
            listener.noAdFhg()
            return
        } else {
            //进行广告加载
            if (index >= adConfigData.size) {
                //索引超出广告配置数量
                listener.noAdFhg()
                return
            }
        }
        getHarborSingleAdResult(application, adKeyIn, mapKey, index, adConfigData[index], listener)
    }

    /**
     * 判断是否有广告开关
     */
    private fun getHarborSingleAdResult(
        application: Application,
        adKeyIn: String,
        mapKey: String,
        index: Int,
        adConfig: JsonAdData,
        listener: AdFhgListener
    ) {
        // noDoFhg(true) means the entry exists but is switched off, which is a different outcome
        // from noAdFhg.
        if (!adConfig.select) {
            //当前广告id关闭
            listener.noDoFhg(true)
            return
        }
        // Loading runs only for this key; for any other key the method returns without calling the
        // listener.
        if (adKeyIn == "harbor_config_init_act") {
            //初始化广告，进入app总广告
            if (AdFhgOpenGet.hasFhgNoAd(mapKey)) {
                // Each callback of this inner listener is forwarded unchanged to the caller's
                // listener.
                AdFhgOpenGet.getFhgAd(application, adConfig, mapKey, index, object : AdFhgListener {
                    override fun loadedAdFhg() {
                        listener.loadedAdFhg()
                    }

                    override fun noAdFhg() {
                        listener.noAdFhg()
                    }

                    override fun noDoFhg(no: Boolean) {
                        listener.noDoFhg(no)
                    }

                })
            } else {
                //正在加载 或者 已经加载成功开屏广告
                listener.loadedAdFhg()
            }
        }

    }

    /**
     * 显示开屏广告，失败时显示插屏广告
     */
    fun showFhgAd(
        activity: AppCompatActivity, mapKey: String, listener: AdFhgShowListener
    ) {
        AdFhgOpenGet.showFhgAd(activity, mapKey, object : AdFhgShowListener {
            //广告显示成功
            override fun fhgAdShowSuccess() {
                listener.fhgAdShowSuccess()
            }

            //广告消失
            override fun fhgAdDismiss() {
                listener.fhgAdDismiss()
            }

            override fun fhgAdShowFailed() {
                //开屏展示失败，跳到插屏广告
                AdFhgInsertGet.showFhgAd(activity, listener)
            }

            override fun fhgAdShowAgain() {
                listener.fhgAdShowAgain()
            }

        })
    }

    /**
     * In this object, loadedAdFhg signals a started, loading or loaded ad, noAdFhg signals that no
     * usable entry exists, and noDoFhg(true) signals a disabled entry.
     */
    interface AdFhgListener {
        fun loadedAdFhg()
        fun noAdFhg()
        fun noDoFhg(no: Boolean)
    }
}
