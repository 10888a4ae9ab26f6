package com.qualevia.file.sweep.stroge.other

import com.qualevia.file.sweep.stroge.AppHost
import com.qualevia.file.sweep.stroge.activity.other.HarborContentSideActivity
import com.qualevia.file.sweep.stroge.activity.other.HarborInitSideActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start: FileApplication from the manifest, then the launcher activity, until home shows. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun launcherGoesThroughTheOpenAdToHome() {
        val splash = AppHost.launch()
        assertTrue(splash is HarborInitSideActivity)
        assertTrue(AppHost.runUntil { AppHost.current() is HarborContentSideActivity })
        val home = AppHost.current()!!
        AppHost.runUntil(limit = java.time.Duration.ofSeconds(2)) { false }
        println("Screens: " + AppHost.controllers.joinToString(" -> ") { it.get().javaClass.simpleName })
        println("Home screen: " + AppHost.visibleTexts(home.window.decorView))
    }
}
