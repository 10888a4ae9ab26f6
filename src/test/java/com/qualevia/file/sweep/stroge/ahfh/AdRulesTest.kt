/*
 * Checks the ad managers' rules through their listener callbacks: when a slot loads, reports no ad
 * or refuses to act, how the switch limits later entries, and how the open and interstitial
 * loaders queue and show. Answers records each callback as a word, so one list shows both which
 * callbacks came and in what order. The settings activity is started as each test instance is
 * built, and closeAll tears it down afterwards.
 */
package com.qualevia.file.sweep.stroge.ahfh

import com.qualevia.file.sweep.stroge.AppHost
import com.qualevia.file.sweep.stroge.AppHost.app
import com.qualevia.file.sweep.stroge.activity.other.HarborSettingSideActivity
import com.qualevia.file.sweep.stroge.data.DataInOutApp
import com.qualevia.file.sweep.stroge.data.JsonAdData
import com.qualevia.file.sweep.stroge.other.ActivityLifecycleDeal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdRulesTest {
    /**
     * Built with the test instance, so every test has a live activity for loads and shows.
     */
    private val activity = AppHost.start(HarborSettingSideActivity::class.java)

    /** Answers of the ad managers' listeners, in order. */
    private class Answers : FhgManagerAdContent.AdFhgListener, FhgManagerOpenAdContent.AdFhgListener, FhgAdConfig.AdFhgShowListener {
        val said = mutableListOf<String>()
        override fun loadedAdFhg() { said += "loaded" }
        override fun noAdFhg() { said += "noAd" }
        override fun noDoFhg(no: Boolean) { said += "noDo:$no" }
        override fun fhgAdShowSuccess() { said += "shown" }
        override fun fhgAdShowFailed() { said += "showFailed" }
        override fun fhgAdDismiss() { said += "dismissed" }
        override fun fhgAdShowAgain() { said += "again" }
    }

    @After
    fun close() = AppHost.closeAll()

    /**
     * Builds the ad config JSON in which each slot maps to an array of name and value pairs, split
     * at the first equals sign; "a=b" becomes name a and value b.
     */
    private fun store(slots: Map<String, List<String>>) {
        val json = slots.entries.joinToString(",", "{", "}") { (slot, ids) ->
            "\"$slot\":" + ids.joinToString(",", "[", "]") {
                """{"harbor_config_ad_name":"${it.substringBefore('=')}","harbor_config_ad_value":"${it.substringAfter('=')}"}"""
            }
        }
        AppHost.storeAdConfig(json)
    }

    /**
     * Sends one request through FhgManagerAdContent and allows 200 ms of looper time before
     * reading what came back.
     */
    private fun go(slot: String) = Answers().also { FhgManagerAdContent.goHarborAd(activity, slot, it); AppHost.runFor(200) }.said

    @Test
    fun anInterstitialSlotOfAnAdSourceInstallLoads() {
        // Without this flag and with no stored config, the same slot answers noAd in the next
        // test.
        DataInOutApp.saveBooleanData(app, "app_show_frome_play", true)
        assertEquals(listOf("loaded"), go(FhgAdConfig.HARBOR_CONFIG_SCAN_ACT))
    }

    @Test
    fun switchPlayFlagFallbackAndClosingActivityRules() {
        assertEquals(listOf("noAd"), go(FhgAdConfig.HARBOR_CONFIG_SCAN_ACT))
        store(mapOf(
            FhgAdConfig.HARBOR_CONFIG_CONTENT_ACT to listOf("harbor_config_name_native=", "harbor_config_name_native=second"),
            FhgAdConfig.HARBOR_CONFIG_RESULT_ACT to listOf("harbor_config_name_native=", "a=b", "harbor_config_name_native=third")
        ))
        assertEquals(listOf("loaded"), go(FhgAdConfig.HARBOR_CONFIG_CONTENT_ACT))
        assertEquals(listOf("noAd"), go(FhgAdConfig.HARBOR_CONFIG_RESULT_ACT))

        // The switch value fhg_ turns the content slot to noAd; the value is reset afterwards so
        // the finished-activity check runs with the switch on.
        DataInOutApp.saveStringData(app, "app_sd_fas", "fhg_")
        assertEquals(listOf("noAd"), go(FhgAdConfig.HARBOR_CONFIG_CONTENT_ACT))
        DataInOutApp.saveStringData(app, "app_sd_fas", "fhg_as")

        // Once the activity is finishing, the manager answers noDo:true instead of trying to load.
        activity.finish()
        assertEquals(listOf("noDo:true"), go(FhgAdConfig.HARBOR_CONFIG_CONTENT_ACT))
    }

    @Test
    fun openAdManagerKeepsTheSwitchForLaterEntriesAndTheIndexInRange() {
        // Index 0 loads even with the switch off, while index 1 answers noAd. With the switch back
        // on, index 1 loads, and index 2, past the two entries, answers noAd. Each call uses a
        // fresh map key, so no earlier load is reported as loaded.
        store(mapOf(FhgAdConfig.HARBOR_CONFIG_INIT_ACT to listOf("harbor_config_name_open=one", "harbor_config_name_int=two")))
        DataInOutApp.saveStringData(app, "app_sd_fas", "fhg_")
        fun go2(key: String, index: Int) =
            Answers().also { FhgManagerOpenAdContent.goHarborAd(app, FhgAdConfig.HARBOR_CONFIG_INIT_ACT, key, index, it); AppHost.runFor(200) }.said
        assertEquals(listOf("loaded"), go2("switch0", 0))
        assertEquals(listOf("noAd"), go2("switch1", 1))
        DataInOutApp.saveStringData(app, "app_sd_fas", "fhg_as")
        assertEquals(listOf("loaded"), go2("switch1", 1))
        assertEquals(listOf("noAd"), go2("switch2", 2))
    }

    @Test
    fun oneLoadAtATimeOpenAdFirstAndAShowInTheBackgroundWaits() {
        val open = JsonAdData(true, "harbor_config_name_open", "open-id")
        val interstitial = JsonAdData(true, "harbor_config_name_int", "int-id")
        val first = Answers()
        val second = Answers()
        AdFhgOpenGet.getFhgAd(app, open, "both", 0, first)
        // A second load for the same key, made while the first is still loading, answers noDo:true
        // at once; the retry after 100 ms comes once the open ad has loaded.
        AdFhgOpenGet.getFhgAd(app, interstitial, "both", 0, second)
        assertEquals(listOf("noDo:true"), second.said)
        AppHost.runFor(100)
        AdFhgOpenGet.getFhgAd(app, interstitial, "both", 0, second)
        AppHost.runFor(100)
        assertEquals(listOf("loaded"), first.said)

        val insertFirst = Answers()
        val insertSecond = Answers()
        // The interstitial loader keeps the same one-load-at-a-time rule.
        AdFhgInsertGet.getFhgAd(activity, interstitial, insertFirst)
        AdFhgInsertGet.getFhgAd(activity, interstitial, insertSecond)
        assertEquals(listOf("noDo:true"), insertSecond.said)
        AppHost.runFor(100)
        assertEquals(listOf("loaded"), insertFirst.said)

        // While the app is marked invisible, a show answers "again" instead of showing.
        ActivityLifecycleDeal.mAppVisible = false
        val waiting = Answers()
        AdFhgOpenGet.showFhgAd(activity, "both", waiting)
        assertEquals(listOf("again"), waiting.said)

        ActivityLifecycleDeal.mAppVisible = true
        val shown = Answers()
        // With the app visible again, the show reports shown and then dismissed within 100 ms.
        AdFhgOpenGet.showFhgAd(activity, "both", shown)
        AppHost.runFor(100)
        assertEquals(listOf("shown", "dismissed"), shown.said)
        // The open ad went first; the interstitial stored under the same key is still there.
        assertFalse(AdFhgOpenGet.hasFhgNoAd("both"))
    }
}
