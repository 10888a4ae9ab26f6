/*
 * Supplies per-slot ad-unit lists and reports ad revenue. The ad configuration is JSON, stored
 * Base64-encoded under HARBOR_FROM_FHG_CONFIG_SET through DataInOutApp. When nothing is stored, a
 * built-in Base64 string is decoded instead, and getFhgAdConfig parses the array under one slot
 * key into JsonAdData entries. submitFhgValue turns a paid-event AdValue from micros into dollars
 * and sends it to Adjust and Firebase. It also keeps a persisted running sum, which it logs as a
 * separate Firebase event once the sum reaches 0.01.
 */
package com.qualevia.file.sweep.stroge.ahfh

import android.content.Context
import android.os.Bundle
import android.util.Base64

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.google.android.gms.ads.AdValue
import com.google.firebase.analytics.FirebaseAnalytics
import com.qualevia.file.sweep.stroge.data.DataInOutApp
import com.qualevia.file.sweep.stroge.data.JsonAdData

import kotlin.text.Charsets

import org.json.JSONArray
import org.json.JSONObject

object FhgAdConfig {

    /**
     * Slot keys: each one is looked up as a top-level array in the configuration JSON when it is
     * passed as adKeyIn to getFhgAdConfig.
     */
    const val HARBOR_CONFIG_INIT_ACT = "harbor_config_init_act"
    const val HARBOR_CONFIG_CONTENT_ACT = "harbor_config_content_act"
    const val HARBOR_CONFIG_CONTENT_CENTER_ACT = "harbor_config_content_center_act"
    const val HARBOR_CONFIG_RESULT_ACT = "harbor_config_result_act"
    const val HARBOR_CONFIG_SCAN_ACT = "harbor_config_scan_act"
    const val HARBOR_CONFIG_OTHER_IN = "harbor_config_other_in"
    /**
     * Firebase event name logged once for every revenue report.
     */
    const val HARBOR_CONFIG_AD_VALUE_1: String = "harbor_config_ad_value_1"
    /**
     * Used both as the Firebase event name for the accumulated revenue and as the DataInOutApp key
     * that holds the sum not yet logged.
     */
    const val HARBOR_CONFIG_AD_VALUE_100: String = "harbor_config_ad_value_100"
    const val HARBOR_EMP_FHG_COM: String = "harbor_emp_fhg_com"

    /**
     * Field names read from each object inside a slot's array, giving JsonAdData its name and
     * value.
     */
    const val HARBOR_CONFIG_AD_NAME: String = "harbor_config_ad_name"
    const val HARBOR_CONFIG_AD_VALUE: String = "harbor_config_ad_value"

    /**
     * Storage key of the Base64-encoded configuration; whenever it is non-empty, it is used
     * instead of the built-in one.
     */
    const val HARBOR_FROM_FHG_CONFIG_SET: String = "harborFromFhgConfigSetThree"

    interface AdFhgListener {
        fun loadedAdFhg()
        fun noAdFhg()
        fun noDoFhg(no: Boolean)
    }

    const val HARBOR_CONFIG_NAME_OPEN = "harbor_config_name_open"
    const val HARBOR_CONFIG_NAME_INT = "harbor_config_name_int"
    const val HARBOR_CONFIG_NAME_NATIVE = "harbor_config_name_native"

    // Built-in ad configuration, used when no remote configuration is stored
    private fun getBuiltInFhgAdConfig(isTest: Boolean = false, isDebug: Boolean = false): String {
        // The only call, from getFhgAdConfigJson, uses the defaults, so in practice the release
        // string below is the one decoded.
        if (isTest) {
            return "testId"
        }
        // Picks one of two Base64-encoded JSON strings by isDebug; both are decoded the same way
        // below.
        val fhFromCon =
            if (isDebug) {
                "ewogICAgICAiaGFyYm9yX2NvbmZpZ19pbml0X2FjdCI6IFsKICAgICAgICB7CiAgICAgICAgICAiaGFyYm9yX2NvbmZpZ19hZF9uYW1lIjogImhhcmJvcl9jb25maWdfbmFtZV9vcGVuIiwKICAgICAgICAgICJoYXJib3JfY29uZmlnX2FkX3ZhbHVlIjogImNhLWFwcC1wdWItMzk0MDI1NjA5OTk0MjU0NC85MjU3Mzk1OTIxIgogICAgICAgIH0sCiAgICAgICAgewogICAgICAgICAgImhhcmJvcl9jb25maWdfYWRfbmFtZSI6ICJoYXJib3JfY29uZmlnX25hbWVfaW50IiwKICAgICAgICAgICJoYXJib3JfY29uZmlnX2FkX3ZhbHVlIjogImNhLWFwcC1wdWItMzk0MDI1NjA5OTk0MjU0NC8xMDMzMTczNzEyIgogICAgICAgIH0KICAgICAgXSwKICAgICAgImhhcmJvcl9jb25maWdfY29udGVudF9hY3QiOiBbCiAgICAgICAgewogICAgICAgICAgImhhcmJvcl9jb25maWdfYWRfbmFtZSI6ICJoYXJib3JfY29uZmlnX25hbWVfbmF0aXZlIiwKICAgICAgICAgICJoYXJib3JfY29uZmlnX2FkX3ZhbHVlIjogImNhLWFwcC1wdWItMzk0MDI1NjA5OTk0MjU0NC8yMjQ3Njk2MTEwIgogICAgICAgIH0KICAgICAgXSwKICAgICAgImhhcmJvcl9jb25maWdfcmVzdWx0X2FjdCI6IFsKICAgICAgICB7CiAgICAgICAgICAiaGFyYm9yX2NvbmZpZ19hZF9uYW1lIjogImhhcmJvcl9jb25maWdfbmFtZV9uYXRpdmUiLAogICAgICAgICAgImhhcmJvcl9jb25maWdfYWRfdmFsdWUiOiAiY2EtYXBwLXB1Yi0zOTQwMjU2MDk5OTQyNTQ0LzIyNDc2OTYxMTAiCiAgICAgICAgfQogICAgICBdLAogICAgICAiaGFyYm9yX2NvbmZpZ19uYXRpdmVfbWFuYWdlciI6IFsKICAgICAgICB7CiAgICAgICAgICAiaGFyYm9yX2NvbmZpZ19hZF9uYW1lIjogImhhcmJvcl9jb25maWdfbmFtZV9uYXRpdmUiLAogICAgICAgICAgImhhcmJvcl9jb25maWdfYWRfdmFsdWUiOiAiY2EtYXBwLXB1Yi0zOTQwMjU2MDk5OTQyNTQ0LzIyNDc2OTYxMTAiCiAgICAgICAgfQogICAgICBdLAogICAgICAiaGFyYm9yX2NvbmZpZ19zY2FuX2FjdCI6IFsKICAgICAgICB7CiAgICAgICAgICAiaGFyYm9yX2NvbmZpZ19hZF9uYW1lIjogImhhcmJvcl9jb25maWdfbmFtZV9pbnQiLAogICAgICAgICAgImhhcmJvcl9jb25maWdfYWRfdmFsdWUiOiAiY2EtYXBwLXB1Yi0zOTQwMjU2MDk5OTQyNTQ0LzEwMzMxNzM3MTIiCiAgICAgICAgfQogICAgICBdLAogICAgICAiaGFyYm9yX2NvbmZpZ19vdGhlcl9pbiI6IFsKICAgICAgICB7CiAgICAgICAgICAiaGFyYm9yX2NvbmZpZ19hZF9uYW1lIjogImhhcmJvcl9jb25maWdfbmFtZV9pbnQiLAogICAgICAgICAgImhhcmJvcl9jb25maWdfYWRfdmFsdWUiOiAiY2EtYXBwLXB1Yi0zOTQwMjU2MDk5OTQyNTQ0LzEwMzMxNzM3MTIiCiAgICAgICAgfQogICAgICBdCiAgICB9"
            } else {
                "ICAgIHsKICAgICAgImhhcmJvcl9jb25maWdfaW5pdF9hY3QiOiBbCiAgICAgICAgewogICAgICAgICAgImhhcmJvcl9jb25maWdfYWRfbmFtZSI6ICJoYXJib3JfY29uZmlnX25hbWVfb3BlbiIsCiAgICAgICAgICAiaGFyYm9yX2NvbmZpZ19hZF92YWx1ZSI6ICJjYS1hcHAtcHViLTQxMDEzODEyNDEyMzIyNjIvMzQyNTU1NTA1NyIKICAgICAgICB9CiAgICAgIF0sCiAgICAgICJoYXJib3JfY29uZmlnX2NvbnRlbnRfYWN0IjogWwogICAgICAgIHsKICAgICAgICAgICJoYXJib3JfY29uZmlnX2FkX25hbWUiOiAiaGFyYm9yX2NvbmZpZ19uYW1lX25hdGl2ZSIsCiAgICAgICAgICAiaGFyYm9yX2NvbmZpZ19hZF92YWx1ZSI6ICJjYS1hcHAtcHViLTQxMDEzODEyNDEyMzIyNjIvNjYyNDc2NTE2NSIKICAgICAgICB9CiAgICAgIF0sCiAgICAgICJoYXJib3JfY29uZmlnX3Jlc3VsdF9hY3QiOiBbCiAgICAgICAgewogICAgICAgICAgImhhcmJvcl9jb25maWdfYWRfbmFtZSI6ICJoYXJib3JfY29uZmlnX25hbWVfbmF0aXZlIiwKICAgICAgICAgICJoYXJib3JfY29uZmlnX2FkX3ZhbHVlIjogImNhLWFwcC1wdWItNDEwMTM4MTI0MTIzMjI2Mi80MTIzNTU5MDUwIgogICAgICAgIH0KICAgICAgXSwKICAgICAgImhhcmJvcl9jb25maWdfc2Nhbl9hY3QiOiBbCiAgICAgICAgewogICAgICAgICAgImhhcmJvcl9jb25maWdfYWRfbmFtZSI6ICJoYXJib3JfY29uZmlnX25hbWVfaW50IiwKICAgICAgICAgICJoYXJib3JfY29uZmlnX2FkX3ZhbHVlIjogImNhLWFwcC1wdWItNDEwMTM4MTI0MTIzMjI2Mi83Njc0MTIyOTU4IgogICAgICAgIH0KICAgICAgXSwKICAgICAgImhhcmJvcl9jb25maWdfb3RoZXJfaW4iOiBbCiAgICAgICAgewogICAgICAgICAgImhhcmJvcl9jb25maWdfYWRfbmFtZSI6ICJoYXJib3JfY29uZmlnX25hbWVfaW50IiwKICAgICAgICAgICJoYXJib3JfY29uZmlnX2FkX3ZhbHVlIjogImNhLWFwcC1wdWItNDEwMTM4MTI0MTIzMjI2Mi84MDU4NjE3NDA5IgogICAgICAgIH0KICAgICAgXQogICAgfQ=="
            }
        // Base64.DEFAULT accepts line breaks in the input; a malformed string makes decode throw
        // IllegalArgumentException, which this method does not catch.
        return String(
            Base64.decode(fhFromCon, Base64.DEFAULT),
            Charsets.UTF_8
        )
    }

    /**
     * A missing key also yields the default "", so both missing and empty stored values fall back
     * to the built-in configuration.
     */
    private fun getFhgAdConfigJson(context: Context): String {
        val fhgCon = DataInOutApp.getStringData(context, HARBOR_FROM_FHG_CONFIG_SET, "")
        if (fhgCon.isEmpty()) {
            return getBuiltInFhgAdConfig()
        }

        return String(
            Base64.decode(fhgCon, Base64.DEFAULT),
            Charsets.UTF_8
        )
    }

    /**
     * Returns the entries for one slot in array order, each marked select = true. A missing slot
     * key, a non-array value, or an entry that lacks either field throws inside the try and is
     * swallowed, so the list keeps only the entries parsed before the failure. For example, if the
     * second of two objects lacks the value field, only the first is returned. The JSONObject
     * parse sits outside the try, so malformed JSON propagates to the caller.
     */
    fun getFhgAdConfig(context: Context, adKeyIn: String): MutableList<JsonAdData> {
        val jsonData = getFhgAdConfigJson(context)
        val jsonObject = JSONObject(jsonData)
        val jsonList: MutableList<JsonAdData> = ArrayList()
        try {
            val jsonArray: JSONArray = jsonObject.getJSONArray(adKeyIn)
            val arrSize: Int = jsonArray.length()
            for (j in 0 until arrSize) {
                val getArr = jsonArray.getJSONObject(j)
                val nameString = getArr.getString(HARBOR_CONFIG_AD_NAME)
                val valueString = getArr.getString(HARBOR_CONFIG_AD_VALUE)
                val jsonAdData = JsonAdData(
                    select = true,
                    nameString,
                    valueString
                )
                jsonList.add(jsonAdData)
            }
        } catch (e: Exception) {

        }
        return jsonList
    }

    fun submitFhgValue(adValue: AdValue, context: Context) {
        // Micros to dollars: a valueMicros of 6000 gives 0.006.
        val adFhgValue = adValue.valueMicros / 1000000f
        val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
        // Same dollar amount as adFhgValue, computed in Double for Adjust.
        adjustAdRevenue.setRevenue((adValue.valueMicros) * 1f / 1000000f * 1.0, "USD")
        // 收入估算金额，以美元表示
        Adjust.trackAdRevenue(adjustAdRevenue)

        FirebaseAnalytics.getInstance(context).logEvent(HARBOR_CONFIG_AD_VALUE_1, Bundle().apply {
            putString(FirebaseAnalytics.Param.CURRENCY, "USD")
            putFloat(FirebaseAnalytics.Param.VALUE, adFhgValue)
        })

        // The running total is read from and written back to DataInOutApp on every call, so it
        // carries over between calls.
        var adFhgValueSum = DataInOutApp.getFloatData(context, HARBOR_CONFIG_AD_VALUE_100, 0f)
        adFhgValueSum += adFhgValue
        // With 6000 micros per call, the first call stores 0.006. The second reaches 0.012, logs
        // 0.012 and resets the total to 0.
        if (adFhgValueSum >= 0.01f) {
            // 定值，0.01$以上就发一次
            FirebaseAnalytics.getInstance(context).logEvent(HARBOR_CONFIG_AD_VALUE_100, Bundle().apply {
                putString(FirebaseAnalytics.Param.CURRENCY, "USD")
                putFloat(FirebaseAnalytics.Param.VALUE, adFhgValueSum)
            })
            // Resetting after logging keeps the same revenue from being counted again in the next
            // accumulated event.
            DataInOutApp.saveFloatData(context, HARBOR_CONFIG_AD_VALUE_100, 0f)
        } else {
            DataInOutApp.saveFloatData(context, HARBOR_CONFIG_AD_VALUE_100, adFhgValueSum)
        }

    }

    /**
     * Display callbacks that FhgManagerAdContent.showFhgAd hands to AdFhgInsertGet.showFhgAd.
     */
    interface AdFhgShowListener {
        fun fhgAdShowSuccess()
        fun fhgAdShowFailed()
        fun fhgAdDismiss()
        fun fhgAdShowAgain()
    }

}
