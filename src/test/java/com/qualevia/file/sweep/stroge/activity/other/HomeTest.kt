/*
 * Drives the home screen under Robolectric, covering the storage figures, the category tiles,
 * routing from a notification extra, the all-files-access dialog and when notification permission
 * is asked again. Each test starts home through AppHost, which marks the app as already in the
 * foreground. AppHost.closeAll runs after each test and clears activities and shared state.
 */
package com.qualevia.file.sweep.stroge.activity.other

import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.qualevia.file.sweep.stroge.AppHost
import com.qualevia.file.sweep.stroge.AppHost.app
import com.qualevia.file.sweep.stroge.R
import com.qualevia.file.sweep.stroge.data.DataInOutApp
import com.qualevia.file.sweep.stroge.utils.PermissionUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @After
    fun close() = AppHost.closeAll()

    private fun home(intent: Intent = Intent(app, HarborContentSideActivity::class.java)) =
        AppHost.start(HarborContentSideActivity::class.java, intent)

    /**
     * Drains the recorded activity starts, skipping any that are not the scan screen. It returns
     * the scanType extra of the first scan start, or null once the queue is empty.
     */
    private fun nextScanType(): String? {
        while (true) {
            val next = shadowOf(app).nextStartedActivity ?: return null
            if (next.component?.className == HarborScanSideActivity::class.java.name) return next.getStringExtra("scanType")
        }
    }

    @Test
    fun homeShowsStorageOpensEachCategoryAndShowsTheNativeAd() {
        val home = home()
        // One second of looper time lets the storage figures and the native ad load before the
        // checks.
        AppHost.runFor(1000)
        val binding = home.mActivityBinding
        assertTrue(binding.tvFreeValue.text.isNotEmpty() && binding.tvUsedValue.text.isNotEmpty())
        assertTrue(binding.tvStoragePercent.text.endsWith("%"))
        // The sweep angle is private, so reflection reads it; a value above zero means the ring
        // drew some used space.
        val angle = binding.uiRecordStorage.javaClass.getDeclaredField("mUsedSweepAngle").apply { isAccessible = true }
        assertTrue(angle.getFloat(binding.uiRecordStorage) > 0f)

        val tiles = mapOf(
            binding.llEmptyFolder to "empty_file_scan_type", binding.llMedia to "media_scan_type",
            binding.llImages to "images_scan_type", binding.llLogFiles to "log_files_scan_type",
            binding.llDocument to "document_scan_type", binding.llDownload to "download_scan_type"
        )
        // nextScanType consumes each queued scan start, so every tile is checked against its own
        // intent and not an earlier one.
        tiles.forEach { (tile, type) ->
            tile.performClick()
            assertEquals(type, nextScanType())
        }

        // The native ad is expected inside flView as its single child, with some visible text.
        assertEquals(View.VISIBLE, binding.flView.visibility)
        assertEquals(1, binding.flView.childCount)
        assertTrue(AppHost.visibleTexts(binding.flView).isNotEmpty())
    }

    @Test
    fun notificationIndexRoutesToItsCategoryAndANegativeOneToNone() {
        // With fromHarbor set to bb, index 7 is expected to open the image scan, and a negative
        // index such as -3 opens none.
        val fromNotify = Intent(app, HarborContentSideActivity::class.java).putExtra("fromHarbor", "bb")
        home(Intent(fromNotify).putExtra("indexHarbor", 7L))
        assertEquals("images_scan_type", nextScanType())
        // Brought forward later by a plain intent, home opens no category.
        AppHost.controllers.last().newIntent(Intent(app, HarborContentSideActivity::class.java))
        assertNull(nextScanType())
        home(Intent(fromNotify).putExtra("indexHarbor", -3L))
        assertNull(nextScanType())
    }

    @Test
    fun permissionDialogCancelClosesAndAllowAsksForAllFilesAccess() {
        // With the app op denied, a category tile asks for permission before scanning.
        AppHost.allFilesAccess(false)
        val home = home()
        // Starting what home requested at launch empties the start queue, so the null check after
        // Cancel sees only the effect of the cancel.
        AppHost.startRequested()
        home.mActivityBinding.llMedia.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.tvPermissionCancel)!!.performClick()
        assertFalse(dialog.isShowing)
        assertNull(shadowOf(app).nextStartedActivity)

        home.mActivityBinding.llMedia.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<View>(R.id.tvPermissionAllow)!!.performClick()
        // Allow opens the system settings page for a result, so it is read from the activity's
        // shadow rather than the application's.
        val asked = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, asked.action)
        AppHost.allFilesAccess(true)
        // Access is granted before the result arrives, so the result handler sees it and goes on
        // into the media scan.
        shadowOf(home).receiveResult(asked, android.app.Activity.RESULT_OK, null)
        assertEquals("media_scan_type", nextScanType())
    }

    @Test
    fun notificationPermissionIsNotAskedAgainWithin16HoursOfARejection() {
        val home = home()
        assertNotNull(shadowOf(home).lastRequestedPermission)
        val later = AppHost.start(HarborSettingSideActivity::class.java)
        // A rejection 15 hours ago falls inside the 16-hour window, so applyAppPost asks nothing;
        // at 17 hours it falls outside and the request is made again.
        DataInOutApp.saveLongData(app, "post_permission_reject_time", System.currentTimeMillis() - 15 * 3600_000L)
        PermissionUtils.applyAppPost(later)
        assertNull(shadowOf(later).lastRequestedPermission)
        DataInOutApp.saveLongData(app, "post_permission_reject_time", System.currentTimeMillis() - 17 * 3600_000L)
        PermissionUtils.applyAppPost(later)
        assertNotNull(shadowOf(later).lastRequestedPermission)
    }
}
