/*
 * Logs analytics events to Firebase Analytics, each with one string parameter in a Bundle under a
 * fixed event name. The value is dropped when it is empty or equals "test". No state is kept
 * between calls, and FirebaseAnalytics.getInstance(context) is looked up on every call.
 */
package com.qualevia.file.sweep.stroge.data

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * 数据收集
 */
object DataCollectionFhg {

    fun fhgNotifyTotal(context: Context, value: String) {
        // Empty values are dropped, so no event is logged with an empty parameter.
        if (value.isEmpty()) {
            return
        }
        // The comparison is exact and case-sensitive, so "test" is dropped but "Test" is still
        // logged.
        if (value == "test") {
            return
        }
        val bundle = Bundle()
        bundle.putString("fhg_notify", value)
        // For example, value "a" logs fhg_notify_event with fhg_notify set to "a".
        FirebaseAnalytics.getInstance(context).logEvent("fhg_notify_event", bundle)
    }

    /**
     * This uses the same filter as fhgNotifyTotal, but click values go to their own event name and
     * parameter key.
     */
    fun fhgNotifyClick(context: Context, value: String) {
        if (value.isEmpty()) {
            return
        }
        if (value == "test") {
            return
        }
        val bundle = Bundle()
        bundle.putString("fhg_notify_click", value)
        FirebaseAnalytics.getInstance(context).logEvent("fhg_notify_click_event", bundle)
    }

    /**
     * Same empty and "test" filter, so an empty value or "test" logs nothing here either.
     */
    fun fhgAbcTotal(context: Context, value: String) {
        if (value.isEmpty()) {
            return
        }
        if (value == "test") {
            return
        }
        val bundle = Bundle()
        bundle.putString("fhg_abc_total", value)
        FirebaseAnalytics.getInstance(context).logEvent("fhg_abc_total_event", bundle)
    }

    // 以下事件当前不会上报：任何输入都会提前返回
    fun fhgUMPErrorCodeTotal(context: Context, value: String) {
        if (value.isNotEmpty()) {
            return
        }
        if (value.isEmpty()) {
            return
        }
        if (value == "test") {
            return
        }
        val bundle = Bundle()
        bundle.putString("fhg_errorcode_time_out", value)
        FirebaseAnalytics.getInstance(context).logEvent("fhg_errorcode_time_out_event", bundle)
    }

    fun fhgContinuousTimesTotal(context: Context, value: String) {
        if (value.isNotEmpty()) {
            return
        }
        if (value.isEmpty()) {
            return
        }
        if (value == "test") {
            return
        }
        val bundle = Bundle()
        bundle.putString("fhg_continuous_times", value)
        FirebaseAnalytics.getInstance(context).logEvent("fhg_continuous_times_event", bundle)
    }

    /**
     * APP是否进入首页
     */
    fun fhgIsInHome(context: Context, value: String) {
        if (value.isNotEmpty()) {
            return
        }
        if (value.isEmpty()) {
            return
        }
        if (value == "test") {
            return
        }
        val bundle = Bundle()
        bundle.putString("fhg_in_home_first", value)
        FirebaseAnalytics.getInstance(context).logEvent("fhg_in_home_first_event", bundle)
    }

    /**
     * Ump错误时间记录
     */
    fun fhgUmpErrorTimeRecord(context: Context, value: String) {
        if (value.isNotEmpty()) {
            return
        }
        if (value.isEmpty()) {
            return
        }
        if (value == "test") {
            return
        }
        val bundle = Bundle()
        bundle.putString("fhg_ump_error_time", value)
        FirebaseAnalytics.getInstance(context).logEvent("fhg_ump_error_time_event", bundle)
    }
}
