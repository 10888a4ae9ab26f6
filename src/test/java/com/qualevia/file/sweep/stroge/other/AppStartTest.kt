/*
 * Drives the app from launch through the splash to home, the entry from a notification tap, and
 * the return from the background. Time is advanced with AppHost.runUntil and runFor. The tests set
 * static flags on AdFhgOpenGet and ActivityLifecycleDeal directly and then watch which activity
 * comes up next.
 */
package com.qualevia.file.sweep.stroge.other

import android.content.Intent
import com.google.firebase.analytics.FirebaseAnalytics
import androidx.lifecycle.Lifecycle
import com.qualevia.file.sweep.stroge.AppHost
import com.qualevia.file.sweep.stroge.AppHost.app
import com.qualevia.file.sweep.stroge.activity.other.HarborContentSideActivity
import com.qualevia.file.sweep.stroge.activity.other.HarborInitSideActivity
import com.qualevia.file.sweep.stroge.activity.other.HarborScanSideActivity
import com.qualevia.file.sweep.stroge.ahfh.AdFhgOpenGet
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The start (README): FileApplication from the manifest, then the launcher activity, until home
 * shows; it prints the screens passed and the home screen's visible texts.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @After
    fun close() = AppHost.closeAll()

    @Test
    fun launcherShowsTheOpenAdThenHome() {
        // Set beforehand so the test can show that showing the open ad clears it.
        AdFhgOpenGet.mClickStatus = true
        val splash = AppHost.launch()
        assertTrue(splash is HarborInitSideActivity)
        // The progress alone would take about 58 s; the open ad's dismissal leads on well before.
        assertTrue(AppHost.runUntil(Duration.ofSeconds(5)) { AppHost.current() is HarborContentSideActivity })
        // Showing an open ad clears the click mark.
        assertFalse(AdFhgOpenGet.mClickStatus)
        // Gives home time to settle before its texts are printed; the printed lines are not
        // asserted.
        AppHost.runFor(1500)
        val home = AppHost.current()!!
        println("Screens: " + AppHost.controllers.joinToString(" -> ") { it.get().javaClass.simpleName })
        println("Home screen: " + AppHost.visibleTexts(home.window.decorView))
    }

    @Test
    fun withoutAnAdConfigEntryTheSplashStillGoesHome() {
        // The stored config lacks the splash's slot, which gives an empty list (see
        // FhgAdConfigTest); the splash must still reach home.
        val config = """{"harbor_config_content_act":[]}"""
        AppHost.storeAdConfig(config)
        AppHost.launch()
        assertTrue(AppHost.runUntil { AppHost.current() is HarborContentSideActivity })
    }

    @Test
    fun aNotificationTapGoesThroughTheSplashToItsCategory() {
        // These extras match those of the reminder's tap intent in HarborReceiverTest. Here index
        // 12 is expected to open the image scan and log both notify events.
        val tap = Intent(app, HarborInitSideActivity::class.java).putExtra("fromHarbor", "bb").putExtra("indexHarbor", 12L)
        AppHost.start(HarborInitSideActivity::class.java, tap, fromOutside = true)
        assertTrue(AppHost.runUntil { AppHost.current() is HarborScanSideActivity })
        assertEquals("images_scan_type", AppHost.current()!!.intent.getStringExtra("scanType"))
        val logged = FirebaseAnalytics.getInstance(app).loggedEvents.map { it.first }
        assertTrue(logged.containsAll(listOf("fhg_notify_event", "fhg_notify_click_event")))
    }

    @Test
    fun comingBackFromTheBackgroundShowsTheSplashUnlessAPermissionRequestIsOpen() {
        AppHost.start(HarborContentSideActivity::class.java)
        AppHost.startRequested()
        // Home is taken from the controller list so that its lifecycle can be driven directly.
        val home = AppHost.controllers.last()
        AppHost.moveTo(home, Lifecycle.State.CREATED)
        // With this mark set before the restart, returning to home starts no activity.
        ActivityLifecycleDeal.mStopInHarbor = true
        home.restart().resume()
        assertNull(shadowOf(app).nextStartedActivity)

        // With the share mark set the splash is skipped, and the app still counts as in the foreground.
        AppHost.moveTo(home, Lifecycle.State.CREATED)
        ActivityLifecycleDeal.mStopShareHarbor = true
        home.restart()
        // Cleared as soon as the restart has run, so the third round sees no share mark.
        ActivityLifecycleDeal.mStopShareHarbor = false
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(ActivityLifecycleDeal.mAppVisible)
        home.resume()

        // mStopInHarbor is never reset in this test, yet this restart must start the splash and
        // finish home. The test therefore relies on that mark covering only the first return.
        AppHost.moveTo(home, Lifecycle.State.CREATED)
        home.restart()
        assertEquals(HarborInitSideActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(home.get().isFinishing)
    }
}
