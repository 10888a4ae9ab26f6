/*
 * Checks, under Robolectric, how FhgAdConfig picks the ad entries of a screen slot from the stored
 * or built-in config, and how it logs ad revenue to analytics. Every test works on the shared app
 * from AppHost, and AppHost.closeAll is called after each one.
 */
package com.qualevia.file.sweep.stroge.ahfh

import com.google.android.gms.ads.AdValue
import com.google.firebase.analytics.FirebaseAnalytics
import com.qualevia.file.sweep.stroge.AppHost
import com.qualevia.file.sweep.stroge.AppHost.app
import com.qualevia.file.sweep.stroge.data.DataInOutApp
import org.json.JSONException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FhgAdConfigTest {
    @After
    fun close() = AppHost.closeAll()

    @Test
    fun builtInConfigGivesTheOpenAdOfTheSplashSlot() {
        // No config is stored in this test, so the list comes from the built-in config. The splash
        // slot must give exactly one entry: the open ad, with a non-empty value.
        val list = FhgAdConfig.getFhgAdConfig(app, FhgAdConfig.HARBOR_CONFIG_INIT_ACT)
        assertEquals(1, list.size)
        assertEquals(FhgAdConfig.HARBOR_CONFIG_NAME_OPEN, list[0].name)
        assertTrue(list[0].value.isNotEmpty())
    }

    @Test
    fun storedConfigWinsAMissingSlotIsEmptyABadEntryEndsTheListAndBadJsonThrows() {
        // The second entry has no value. Only "one" is expected back, so reading stops at that bad
        // entry and the valid third entry is never reached.
        AppHost.storeAdConfig(
            """{"harbor_config_scan_act":[
                {"harbor_config_ad_name":"harbor_config_name_int","harbor_config_ad_value":"one"},
                {"harbor_config_ad_name":"harbor_config_name_int"},
                {"harbor_config_ad_name":"harbor_config_name_int","harbor_config_ad_value":"three"}]}"""
        )
        assertEquals(listOf("one"), FhgAdConfig.getFhgAdConfig(app, FhgAdConfig.HARBOR_CONFIG_SCAN_ACT).map { it.value })
        // The stored JSON has no init slot key, so that slot gives an empty list instead of
        // falling back to the built-in config.
        assertTrue(FhgAdConfig.getFhgAdConfig(app, FhgAdConfig.HARBOR_CONFIG_INIT_ACT).isEmpty())
        AppHost.storeAdConfig("not json")
        // Stored text that is not JSON is not swallowed: the JSONException reaches the caller.
        assertTrue(runCatching { FhgAdConfig.getFhgAdConfig(app, FhgAdConfig.HARBOR_CONFIG_INIT_ACT) }.exceptionOrNull() is JSONException)
    }

    @Test
    fun revenueLogsEachImpressionAndTheSumOnceItReachesOneCent() {
        // 4000 micros is 0.004 per impression, and each impression is logged as _1. The running
        // sum goes 0.004, then 0.008, then 0.012. Only the third reaches one cent, so _100 is
        // logged once, with 0.012.
        repeat(3) { FhgAdConfig.submitFhgValue(AdValue(4000), app) }
        // The app's start logs its own events in the background meanwhile.
        val events = FirebaseAnalytics.getInstance(app).loggedEvents.filter { it.first.startsWith("harbor_config_ad_value") }
        assertEquals(
            listOf("harbor_config_ad_value_1", "harbor_config_ad_value_1", "harbor_config_ad_value_1", "harbor_config_ad_value_100"),
            events.map { it.first }
        )
        assertEquals(0.004f, events[0].second.getFloat(FirebaseAnalytics.Param.VALUE), 1e-6f)
        assertEquals(0.012f, events[3].second.getFloat(FirebaseAnalytics.Param.VALUE), 1e-6f)
        assertEquals("USD", events[3].second.getString(FirebaseAnalytics.Param.CURRENCY))
        // The -1 default would show up if the key were missing. Reading 0 means the running sum
        // was stored back as zero after the 0.012 was logged.
        assertEquals(0f, DataInOutApp.getFloatData(app, FhgAdConfig.HARBOR_CONFIG_AD_VALUE_100, -1f))
    }
}
