/*
 * Exercises the scan screen on Robolectric's external storage, which each test fills with small
 * files of chosen ages. The scan helper starts the screen for one scan type and waits until
 * scanTwo or scanThree shows. The tests then compare the listed names, counts, order and
 * selection, the ad path taken when app_show_frome_play is set, and what tapping a result opens.
 */
package com.qualevia.file.sweep.stroge.activity.other

import android.content.Intent
import android.os.Environment
import android.os.SystemClock
import android.view.View
import com.qualevia.file.sweep.stroge.AppHost
import com.qualevia.file.sweep.stroge.AppHost.app
import com.qualevia.file.sweep.stroge.R
import com.qualevia.file.sweep.stroge.activity.base.HarborImageActivity
import com.qualevia.file.sweep.stroge.ahfh.AdFhgInsertGet
import com.qualevia.file.sweep.stroge.data.DataInOutApp
import com.qualevia.file.sweep.stroge.utils.FileGetFromApp
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScanTest {
    private lateinit var root: File

    /**
     * Storage is prepared before each test so that root points at the shadow primary volume.
     */
    @Before
    fun storage() {
        AppHost.prepareStorage()
        root = Environment.getExternalStorageDirectory()
    }

    @After
    fun close() = AppHost.closeAll()

    /**
     * Each file's text is its own path, and age counts minutes back from a fixed timestamp. For
     * example, age 9 sets the modified time 540000 ms earlier than age 0.
     */
    private fun file(path: String, age: Long = 0) = File(root, path).apply {
        parentFile!!.mkdirs()
        writeText(path)
        setLastModified(1_700_000_000_000L - age * 60_000)
    }

    /**
     * Waits up to 60 s of looper time for scanTwo or scanThree, then 200 ms more so the list can
     * bind its rows.
     */
    private fun scan(type: String): HarborScanSideActivity {
        val scan = AppHost.start(HarborScanSideActivity::class.java, Intent(app, HarborScanSideActivity::class.java).putExtra("scanType", type))
        val binding = scan.mActivityBinding
        assertTrue(AppHost.runUntil(Duration.ofSeconds(60)) {
            binding.scanTwo.root.visibility == View.VISIBLE || binding.scanThree.root.visibility == View.VISIBLE
        })
        AppHost.runFor(200)
        return scan
    }

    @Test
    fun eachTypeListsCountsAndSortsItsFilesAndSelectionCountsTheSweep() {
        // Before any file exists, the image scan ends on scanThree rather than on the list.
        assertEquals(View.VISIBLE, scan("images_scan_type").mActivityBinding.scanThree.root.visibility)

        file("top.mp3", age = 5); file("Movies/clip.mp4", age = 1)
        file("DCIM/a.jpg", age = 9); file("DCIM/b.png", age = 2)
        // Alarms stays empty but is not expected among the empty folders, while Docs/Empty and
        // Download/EmptySub are.
        File(root, "Alarms").mkdirs(); File(root, "Docs/Empty").mkdirs(); File(root, "Download/EmptySub").mkdirs()
        file("Docs/report.pdf"); file("Docs/notes.txt"); file("Docs/app_log.txt", age = 3); file("Docs/crash.log", age = 1)
        file("Docs/README"); file("Download/z.zip"); file("Download/a.apk")
        // Newer files come first where the ages differ: b.png (age 2) before a.jpg (age 9),
        // clip.mp4 (age 1) before top.mp3 (age 5), and crash.log (age 1) before app_log.txt (age
        // 3).
        val expected = mapOf(
            "images_scan_type" to listOf("b.png", "a.jpg"),
            "media_scan_type" to listOf("clip.mp4", "top.mp3"),
            "log_files_scan_type" to listOf("crash.log", "app_log.txt"),
            "document_scan_type" to listOf("notes.txt", "report.pdf"),
            "empty_file_scan_type" to listOf("Empty", "EmptySub"),
            "download_scan_type" to listOf("EmptySub", "a.apk", "z.zip")
        )
        // Download has no counter here, so the null-safe lookup below skips its count check.
        val counters = with(FileGetFromApp) {
            mapOf(
                "images_scan_type" to { LISTENER_TYPE_IMAGE_COUNT }, "media_scan_type" to { LISTENER_TYPE_MEDIA_COUNT },
                "log_files_scan_type" to { LISTENER_TYPE_LOG_COUNT }, "document_scan_type" to { LISTENER_TYPE_DOCUMENT_COUNT },
                "empty_file_scan_type" to { LISTENER_TYPE_EMPTY_COUNT }
            )
        }
        expected.forEach { (type, names) ->
            val scan = scan(type)
            assertEquals(type, names, scan.mFileList.map { it.fileName })
            // tvTotalValue must show the same number as the list size.
            assertEquals(names.size.toString(), scan.mActivityBinding.scanTwo.tvTotalValue.text.toString())
            counters[type]?.let { assertEquals(type, names.size, it()) }
        }

        // The last scan started, the download scan, is on top, so its three rows are the ones
        // being selected.
        val two = AppHost.current()!!.let { it as HarborScanSideActivity }.mActivityBinding.scanTwo
        val row = two.rvFileItems.findViewHolderForAdapterPosition(1)!!.itemView
        // Selecting row 1 alone reads 1 item; ivAllFile then selects all three, and tvAllFile
        // clears the selection back to 0.
        row.findViewById<View>(R.id.llSelectStatus).performClick()
        assertEquals("Sweep 1 items", two.tvSweepFile.text.toString())
        two.ivAllFile.performClick()
        assertEquals("Sweep 3 items", two.tvSweepFile.text.toString())
        // The pause lets the list rebind, so row 0 shows its selected state.
        AppHost.runFor(100)
        assertTrue(two.rvFileItems.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivSelectStatus).isSelected)
        two.tvAllFile.performClick()
        assertEquals("Sweep 0 items", two.tvSweepFile.text.toString())
    }

    @Test
    fun anAdSourceInstallWaitsOnTheLoadingOverlayAndSeesTheInterstitialBeforeTheResults() {
        // This flag routes the scan through the loading overlay and an interstitial before the
        // results appear.
        DataInOutApp.saveBooleanData(app, "app_show_frome_play", true)
        file("DCIM/a.jpg")
        val scan = scan("images_scan_type")
        // The overlay stays 2 s before the interstitial, whose dismissal brings the results.
        assertTrue(SystemClock.uptimeMillis() >= 2000)
        // hasFhgNoAd is expected to be true once the interstitial has been shown.
        assertTrue(AdFhgInsertGet.hasFhgNoAd())
        assertEquals(View.GONE, scan.mActivityBinding.scanOne.llLoadingAds.visibility)
        assertEquals(View.VISIBLE, scan.mActivityBinding.scanTwo.root.visibility)
        assertEquals(listOf("a.jpg"), scan.mFileList.map { it.fileName })
    }

    @Test
    fun openingAScannedImageShowsTheViewerAndAPdfGoesToAViewerApp() {
        val image = file("DCIM/a.jpg")
        val pdf = file("Docs/report.pdf")
        val scan = scan("images_scan_type")
        // Tapping an image row opens HarborImageActivity with the file's absolute path in
        // fileFhgPath.
        scan.mActivityBinding.scanTwo.rvFileItems.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val viewer = shadowOf(app).nextStartedActivity
        assertEquals(HarborImageActivity::class.java.name, viewer.component!!.className)
        assertEquals(image.absolutePath, viewer.getStringExtra("fileFhgPath"))

        // addClickToItem is called directly with the pdf type; it must send ACTION_VIEW with a
        // content URI under the app's FileProvider authority, not a raw file path.
        FileGetFromApp.addClickToItem(scan, pdf, "pdf")
        val view = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("application/pdf", view.type)
        assertEquals("content", view.data!!.scheme)
        assertEquals("com.qualevia.file.sweep.stroge.fileprovider", view.data!!.authority)
    }
}
