/*
 * Checks FileApplication's start-up work. This covers what onCreate stores and registers, how
 * remote config values are copied into local storage, how the ad timing string is parsed, and how
 * the install referrer decides whether the install came from ads. Private members are reached by
 * reflection. The referrer comes from a fake Play Store service, bound through the shadow package
 * manager.
 */
package com.qualevia.file.sweep.stroge.other

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.os.Bundle
import com.chad.library.adapter.holder.TrailingLoadStateAdapter
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.qualevia.file.sweep.stroge.AppHost
import com.qualevia.file.sweep.stroge.data.DataInOutApp
import com.qualevia.file.sweep.stroge.receiver.HarborReceiver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FileApplicationTest {
    /**
     * Robolectric builds the manifest's application class, so onCreate has already run before each
     * test.
     */
    private val app = RuntimeEnvironment.getApplication() as FileApplication

    @After
    fun close() = AppHost.closeAll()

    @Test
    fun onCreateStampsTheFirstDayRegistersCallbacksAndReceiverAndStoresRemoteConfig() {
        assertTrue(DataInOutApp.getLongData(app, "day_day_day", 0L) > 0L)
        // Application keeps its callback list in a private field, so it is read by reflection.
        val callbacks = Application::class.java.getDeclaredField("mActivityLifecycleCallbacks").apply { isAccessible = true }
        assertTrue((callbacks.get(app) as List<*>).contains(ActivityLifecycleDeal))
        assertTrue(shadowOf(app).registeredReceivers.any { it.broadcastReceiver is HarborReceiver })

        // Each value is expected back unchanged as a string, whatever its form: base64,
        // A-separated, or plain.
        val server = mapOf(
            "app_sd_fas" to "fhg_on", "notify_harbor_from_remote_fhg" to "bm90aWZ5",
            "harborFromFhgConfigSetThree" to "e30=", "set_time_out_times" to "3", "app_ads_time_control" to "1A2A3"
        )
        // Filled as the console would be. getFirebaseInfo is then expected to store each key under
        // the same name.
        FirebaseRemoteConfig.getInstance().server.putAll(server)
        app.getFirebaseInfo()
        // Lets posted work run before the stored values are read.
        AppHost.runFor(200)
        server.forEach { (key, value) -> assertEquals(value, DataInOutApp.getStringData(app, key, "")) }
    }

    @Test
    fun malformedAdTimingSettingsFallBackToTheDefaults() {
        // getSettings is private, so it is invoked by reflection after each stored string.
        val getSettings = FileApplication::class.java.getDeclaredMethod("getSettings").apply { isAccessible = true }
        fun field(name: String) = FileApplication::class.java.getDeclaredField(name).apply { isAccessible = true }.get(app)
        // Groups are separated by ';' and their numbers by 'A'. The expected values [5000, 6000,
        // 7, 8] are the second group's three numbers and the third group's first number.
        DataInOutApp.saveStringData(app, "app_ads_time_control", "1A1A1;5000A6000A7;8A2A2;5A5A5")
        getSettings.invoke(app)
        assertEquals("[5000, 6000, 7, 8]", "" + listOf(field("mATime"), field("mBTime"), field("mBCount"), field("mThanOldTime")))
        assertTrue(FileApplication.mCloseOpen)
        // Only two numbers and no ';', so all four fields are expected at their defaults: 10000,
        // 120000, 2 and 24.
        DataInOutApp.saveStringData(app, "app_ads_time_control", "5000A6000")
        getSettings.invoke(app)
        assertEquals("[10000, 120000, 2, 24]", "" + listOf(field("mATime"), field("mBTime"), field("mBCount"), field("mThanOldTime")))
    }

    /** The Play Store's install referrer service, as the host device would bind it. */
    private fun playStoreReferrer(referrer: String) {
        val component = ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
        val packages = shadowOf(app.packageManager)
        // The version code is set because the install referrer client checks the Play Store's
        // version before it binds.
        packages.installPackage(PackageInfo().apply { packageName = component.packageName; longVersionCode = 80837300L })
        val bind = Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE").setComponent(component)
        packages.addServiceIfNotPresent(component)
        packages.addIntentFilterForService(component, IntentFilter(bind.action))
        val service = object : IGetInstallReferrerService.Stub() {
            // The fake service answers every request with a bundle that carries the given string
            // as install_referrer.
            override fun c(request: Bundle) = Bundle().apply { putString("install_referrer", referrer) }
        }
        // Routes bindService for this intent to the in-process fake service.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, component, service)
    }

    @Test
    fun anAdSourceReferrerMarksTheInstallAndSwitchesTheOutsideSdkOn() {
        // An organic Play referrer. The one-time mark is set, but the install does not count as
        // from ads, and the outside SDK stays off.
        playStoreReferrer("utm_source=google-play&utm_medium=organic")
        app.getAppFrom()
        AppHost.runFor(200)
        assertTrue(DataInOutApp.getBooleanData(app, "app_show_frome_play_onec", false))
        assertFalse(DataInOutApp.getBooleanData(app, "app_show_frome_play", false))
        assertFalse(TrailingLoadStateAdapter.switchedOn)

        // The first call's mark is cleared before the second referrer is tried.
        DataInOutApp.saveBooleanData(app, "app_show_frome_play_onec", false)
        // A paid search referrer (cpc with a gclid). It counts as from ads, and the outside SDK is
        // switched on, which the stub records as switchedOn.
        playStoreReferrer("utm_source=google&utm_medium=cpc&gclid=abc")
        app.getAppFrom()
        AppHost.runFor(200)
        assertTrue(DataInOutApp.getBooleanData(app, "app_show_frome_play", false))
        assertTrue(TrailingLoadStateAdapter.switchedOn)
    }
}
