/*
 * Covers the image viewer, the sweep and its result screen, and settings with its policy and
 * device-info pages. Files are written into the prepared shadow storage. The activities the app
 * opens are read either from the started-activity queue or, after AppHost.startRequested, from
 * AppHost.controllers.
 */
package com.qualevia.file.sweep.stroge.activity.other

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Environment
import android.view.MotionEvent
import android.view.View
import com.qualevia.file.sweep.stroge.AppHost
import com.qualevia.file.sweep.stroge.AppHost.app
import com.qualevia.file.sweep.stroge.R
import com.qualevia.file.sweep.stroge.activity.base.HarborImageActivity
import com.qualevia.file.sweep.stroge.data.DataInOutApp
import com.qualevia.file.sweep.stroge.data.HarborFileData
import com.qualevia.file.sweep.stroge.utils.FileGetFromApp
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    @After
    fun close() = AppHost.closeAll()

    /**
     * Storage is prepared on each call, so a test can create files without a setup method. The
     * file holds the given number of zero bytes, which fixes its size.
     */
    private fun storedFile(name: String, bytes: Int = 10): File {
        AppHost.prepareStorage()
        return File(Environment.getExternalStorageDirectory(), name).apply { writeBytes(ByteArray(bytes)) }
    }

    private fun viewer(path: String) = AppHost.start(
        HarborImageActivity::class.java, Intent(app, HarborImageActivity::class.java).putExtra("fileFhgPath", path)
    )

    @Test
    fun imageViewerTipsOnceTogglesTheTitleOnATapAndShares() {
        val image = storedFile("photo.png")
        // The zoom tip toast is expected on the first viewer only; the second viewer at the end of
        // the test must show no toast.
        val first = viewer(image.absolutePath)
        assertEquals(app.getString(R.string.app_zoom_image), ShadowToast.getTextOfLatestToast())
        assertEquals("photo.png", first.mActivityBinding.sideTitle.tvTitle.text.toString())
        // A touch-down toggles the title bar, which is gone after 200 ms.
        first.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        AppHost.runFor(200)
        assertEquals(View.GONE, first.mActivityBinding.sideTitle.root.visibility)

        // With no app able to receive an image share, the click only shows a toast. Once an
        // ACTION_SEND image filter is registered, the same click starts a chooser that wraps a
        // send intent whose stream is a content URI.
        first.mActivityBinding.sideTitle.ivSetting.performClick()
        assertEquals(app.getString(R.string.app_not_support_share), ShadowToast.getTextOfLatestToast())
        val sharer = ComponentName("org.example.share", "org.example.share.Share")
        shadowOf(app.packageManager).addActivityIfNotPresent(sharer)
        shadowOf(app.packageManager).addIntentFilterForActivity(sharer, IntentFilter(Intent.ACTION_SEND).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("image/*") })
        first.mActivityBinding.sideTitle.ivSetting.performClick()
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("content", shared.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java)!!.scheme)

        // Resetting the toast record makes the null check reflect only the second viewer.
        ShadowToast.reset()
        viewer(image.absolutePath)
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun sweepDeletesTheSelectedFilesAndReportsTheFreedSize() {
        val kept = storedFile("keep.log", 100)
        val gone = listOf(storedFile("a.log", 1000), storedFile("b.log", 500))
        // deleteFileList is shared state read by the sweep screen; only entries with fileSelect
        // set are expected to be deleted.
        FileGetFromApp.deleteFileList = (gone + kept).map { file ->
            HarborFileData(file).apply { fileName = file.name; fileSelect = file != kept }
        }.toMutableList()
        AppHost.start(HarborSweepSideActivity::class.java)
        // runUntil also starts the activities the sweep requests, so the loop ends once the finish
        // screen is current.
        assertTrue(AppHost.runUntil { AppHost.current() is HarborSweepFinishSideActivity })
        assertTrue(kept.exists())
        assertFalse(gone.any { it.exists() })
        val result = AppHost.current() as HarborSweepFinishSideActivity
        // The freed size sums only the deleted files: 1000 + 500 = 1500 bytes, leaving out the 100
        // bytes of keep.log.
        assertEquals(1500L, result.intent.getLongExtra("deleteLength", 0))
    }

    @Test
    fun resultShowsWhatWasRemovedOpensScansAndShowsANativeAdForAdSourceInstalls() {
        DataInOutApp.saveBooleanData(app, "app_show_frome_play", true)
        val result = AppHost.start(
            HarborSweepFinishSideActivity::class.java,
            Intent(app, HarborSweepFinishSideActivity::class.java).putExtra("deleteLength", 1500L)
        )
        // 1500 bytes is shown as 1.50 kB, a decimal unit of 1000 bytes.
        assertEquals("1.50 kB Files Removed", result.mActivityBinding.tvSweepResult.text.toString())
        AppHost.runFor(1000)
        // With app_show_frome_play set, one second is enough for the native ad to fill flView.
        assertEquals(1, result.mActivityBinding.flView.childCount)

        result.mActivityBinding.llDocument.performClick()
        val scan = shadowOf(app).nextStartedActivity
        assertEquals("document_scan_type", scan.getStringExtra("scanType"))
        // Opening a scan from the result screen also finishes the result screen.
        assertTrue(result.isFinishing)
    }

    @Test
    fun settingsOpenPolicyAndDeviceInfo() {
        val settings = AppHost.start(HarborSettingSideActivity::class.java)
        assertEquals("2.5", settings.mActivityBinding.tvVersionName.text.toString())
        settings.mActivityBinding.llFhpPolicy.performClick()
        settings.mActivityBinding.llFhpDeviceInfo.performClick()
        // Both clicks only queue activity starts; startRequested launches them so they can be
        // found in controllers.
        AppHost.startRequested()
        val policy = AppHost.controllers.map { it.get() }.filterIsInstance<HarborPolicySideActivity>().single()
        assertEquals(app.getString(R.string.app_privacy_policy), policy.mActivityBinding.sideTitle.tvTitle.text.toString())
        assertTrue(AppHost.visibleTexts(policy.window.decorView).contains(app.getString(R.string.app_harbor_policy)))

        val device = AppHost.controllers.map { it.get() }.filterIsInstance<HarborDeviceInfoSideActivity>().single().mActivityBinding
        assertEquals(Build.MANUFACTURER, device.tvManufacture.text.toString())
        assertEquals(Build.MODEL, device.tvModel.text.toString())
        assertEquals(Build.BRAND, device.tvBuildBrand.text.toString())
        // The screen size must be two numbers joined by a slash, and the real-time field must also
        // contain a slash.
        assertTrue(device.tvScreenHeight.text.matches(Regex("\\d+/\\d+")))
        assertTrue(device.tvRealTime.text.contains("/"))
    }
}
