/*
 * Shows the device's storage usage and six scan categories, each of which opens
 * HarborScanSideActivity with its own scanType once the permission dialog's callback runs. go()
 * sets up the title bar, reads the launch extras, fills the storage figures on an IO coroutine and
 * hands them to the main thread, then wires the buttons. When fromHarbor is "bb", go() and
 * onNewIntent open a category by simulating a button click. onResume reads an ad timing config
 * and, after a short delay, requests a native ad into flView if enough time has passed since the
 * last request.
 */
package com.qualevia.file.sweep.stroge.activity.other

import android.content.Intent
import android.os.Environment
import android.text.format.Formatter
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.qualevia.file.sweep.stroge.R
import com.qualevia.file.sweep.stroge.activity.base.BaseHarborAppActivity
import com.qualevia.file.sweep.stroge.ahfh.AdFhgNativeGet
import com.qualevia.file.sweep.stroge.ahfh.FhgManagerAdContent
import com.qualevia.file.sweep.stroge.data.DataInOutApp
import com.qualevia.file.sweep.stroge.databinding.ActivityHarborContentSideBinding
import com.qualevia.file.sweep.stroge.utils.DialogUtils
import com.qualevia.file.sweep.stroge.utils.FileHarborUtils
import com.qualevia.file.sweep.stroge.utils.PermissionUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HarborContentSideActivity : BaseHarborAppActivity<ActivityHarborContentSideBinding>() {

    /**
     * Picks which category is auto-opened, and only its value modulo 5 matters: 7 gives 7 % 5 = 2
     * and opens llImages, while llDownload can never be chosen this way.
     */
    private var indexHarbor = 0L
    /**
     * Only the value "bb" triggers auto-routing; any other value leaves the screen as it is.
     */
    private var fromHarbor = "aa"
    /**
     * Minimum number of milliseconds between native ad requests, replaced in onResume by the first
     * field of the config.
     */
    private var mFhgNativeGap = 62000L
    /**
     * Taken from the second and third fields of the first config group.
     */
    private var mTopMaxCount = 2
    private var mTopCurGapCount = 1
    private var mTopCur = 0
    /**
     * Starts at 0, so on the first resume the current time minus 0 exceeds any realistic gap and
     * an ad is requested.
     */
    private var mFhgNativeTime = 0L
    private var mNativeCount = 0
    override fun go() {
        mActivityBinding.sideTitle.ivPrevious.visibility = View.INVISIBLE
        mActivityBinding.sideTitle.tvTitle.text = getString(R.string.app_name)
        mActivityBinding.sideTitle.ivSetting.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                startActivity(Intent(this@HarborContentSideActivity, HarborSettingSideActivity::class.java))
            }
        }

        intent?.let {
            indexHarbor = it.getLongExtra("indexHarbor", 0L)
            // A missing string extra keeps the current value instead of setting null.
            fromHarbor = it.getStringExtra("fromHarbor") ?: fromHarbor
        }
        showStorageInfo()
        buttonAddClick()
        PermissionUtils.applyAppPost(this)

        // This runs after buttonAddClick() because callOnClick only fires a listener that has
        // already been set, so routing any earlier would do nothing.
        if (fromHarbor == "bb") {
            when (indexHarbor % 5) {
                0L -> mActivityBinding.llEmptyFolder.callOnClick()
                1L -> mActivityBinding.llMedia.callOnClick()
                2L -> mActivityBinding.llImages.callOnClick()
                3L -> mActivityBinding.llLogFiles.callOnClick()
                4L -> mActivityBinding.llDocument.callOnClick()
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that later reads of intent see this one rather than the
        // launch intent.
        setIntent(intent)
        intent?.let {
            // A missing extra gives 0, which opens llEmptyFolder if fromHarbor is "bb".
            indexHarbor = it.getLongExtra("indexHarbor", 0L)
            // Without a "fromHarbor" extra the intent is not from a notification, so it routes nowhere.
            fromHarbor = it.getStringExtra("fromHarbor") ?: "aa"
        }

        if (fromHarbor == "bb") {
            when (indexHarbor % 5) {
                0L -> mActivityBinding.llEmptyFolder.callOnClick()
                1L -> mActivityBinding.llMedia.callOnClick()
                2L -> mActivityBinding.llImages.callOnClick()
                3L -> mActivityBinding.llLogFiles.callOnClick()
                4L -> mActivityBinding.llDocument.callOnClick()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // Groups are split on ";" and fields on "A", and only the first group is read:
            // "36000A2A1" gives a gap of 36000 ms, a max count of 2 and a gap count of 1.
            val controlValue =
                DataInOutApp.getStringData(this, "app_ads_time_control", "36000A2A1;10000A120000A2;24A2A2;3A3A4;4A4A4;5A5A5;6A6A6")
            val controls = controlValue.split(";")
            val normal = controls[0].split("A")
            mFhgNativeGap = normal[0].toLong()
            mTopMaxCount = normal[1].toInt()
            mTopCurGapCount = normal[2].toInt()
        } catch (e: Exception) {
            mFhgNativeGap = 62000L
            mTopMaxCount = 2
            mTopCurGapCount = 1
        }
        // Runs 786 ms after resume. For example, resuming 20000 ms after the last request with a
        // 36000 ms gap fails the check, so no request is made.
        lifecycleScope.launch(Dispatchers.Main) {
            delay(786)
            if (System.currentTimeMillis() - mFhgNativeTime > mFhgNativeGap) {
                // The timestamp is set before the request, so a request that fails still starts a
                // new gap.
                mFhgNativeTime = System.currentTimeMillis()
                getFhgNativeAd()
            }
        }
    }

    private fun showStorageInfo() {
        lifecycleScope.launch(Dispatchers.IO) {
            val availableStorage = Environment.getExternalStorageDirectory().freeSpace
            // Free space is read from the external storage root, while the total comes from
            // FileHarborUtils, so used space is the difference between them.
            val totalStorage = FileHarborUtils.getReallyTotalSpace()
            //已使用的内存
            val usedStorage = totalStorage - availableStorage

            // The views are updated only on the main thread, after the IO work has finished.
            withContext(Dispatchers.Main) {
                mActivityBinding.apply {
                    uiRecordStorage.setTotalStorage(totalStorage)
                    uiRecordStorage.setUsedStorage(usedStorage)

                    tvFreeValue.text = Formatter.formatFileSize(this@HarborContentSideActivity, availableStorage)
                    tvUsedValue.text = Formatter.formatFileSize(this@HarborContentSideActivity, usedStorage)
                    // The percentage is computed as a float and then truncated: 30 GB used of 64
                    // GB gives 46.875, which is shown as 46%.
                    tvStoragePercent.text = "${(usedStorage * 1f / totalStorage * 100).toInt()}%"
                }
            }
        }

    }

    private fun buttonAddClick() {
        mActivityBinding.apply {

            // Every listener starts the scan screen only from inside the dialog's callback. The
            // six listeners differ only in the scanType string they pass.
            llEmptyFolder.setOnClickListener {
                DialogUtils.requestPermissionDialog(this@HarborContentSideActivity) {
                    val intent = Intent(this@HarborContentSideActivity, HarborScanSideActivity::class.java)
                    intent.putExtra("scanType", "empty_file_scan_type")
                    startActivity(intent)
                }
            }

            llMedia.setOnClickListener {
                DialogUtils.requestPermissionDialog(this@HarborContentSideActivity) {
                    val intent = Intent(this@HarborContentSideActivity, HarborScanSideActivity::class.java)
                    intent.putExtra("scanType", "media_scan_type")
                    startActivity(intent)
                }
            }

            llImages.setOnClickListener {
                DialogUtils.requestPermissionDialog(this@HarborContentSideActivity) {
                    val intent = Intent(this@HarborContentSideActivity, HarborScanSideActivity::class.java)
                    intent.putExtra("scanType", "images_scan_type")
                    startActivity(intent)
                }
            }

            llLogFiles.setOnClickListener {
                DialogUtils.requestPermissionDialog(this@HarborContentSideActivity) {
                    val intent = Intent(this@HarborContentSideActivity, HarborScanSideActivity::class.java)
                    intent.putExtra("scanType", "log_files_scan_type")
                    startActivity(intent)
                }
            }

            llDocument.setOnClickListener {
                DialogUtils.requestPermissionDialog(this@HarborContentSideActivity) {
                    val intent = Intent(this@HarborContentSideActivity, HarborScanSideActivity::class.java)
                    intent.putExtra("scanType", "document_scan_type")
                    startActivity(intent)
                }
            }

            llDownload.setOnClickListener {
                DialogUtils.requestPermissionDialog(this@HarborContentSideActivity) {
                    val intent = Intent(this@HarborContentSideActivity, HarborScanSideActivity::class.java)
                    intent.putExtra("scanType", "download_scan_type")
                    startActivity(intent)
                }
            }
        }
    }

    override fun initBinding(): ActivityHarborContentSideBinding {
        return ActivityHarborContentSideBinding.inflate(layoutInflater)
    }

    private fun getFhgNativeAd() {
        // Counts each request made from this activity.
        mNativeCount++
        val key = "harbor_config_content_act"
        FhgManagerAdContent.goHarborAd(this, key, object : FhgManagerAdContent.AdFhgListener {
            override fun loadedAdFhg() {
                // The ad is shown into flView only if one is available for this key. The other two
                // callbacks are empty, so a failed load leaves flView unchanged.
                if (AdFhgNativeGet.hasFhgAdToShow(key) != null) {
                    AdFhgNativeGet.showFhgAd(this@HarborContentSideActivity, mActivityBinding.flView, key)
                }
            }

            override fun noDoFhg(it: Boolean) {
            }

            override fun noAdFhg() {
            }
        })
    }
}
