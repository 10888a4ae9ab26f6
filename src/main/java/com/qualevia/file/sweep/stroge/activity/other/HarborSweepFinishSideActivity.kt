/*
 * Shows the result screen after a sweep and offers shortcuts to start another scan. It reads a
 * byte count from the launching intent and shows it as a formatted "Files Removed" line. Six
 * shortcut rows each go through a DialogUtils permission dialog, then open HarborScanSideActivity
 * with a scan type string and close this screen. After a short delay it checks a stored flag and,
 * if it is true, asks FhgManagerAdContent for a native ad in the "harbor_config_result_act" slot,
 * which is placed in flView once loaded.
 */
package com.qualevia.file.sweep.stroge.activity.other

import android.content.Intent
import android.text.format.Formatter
import androidx.lifecycle.lifecycleScope
import com.qualevia.file.sweep.stroge.activity.base.BaseHarborAppActivity
import com.qualevia.file.sweep.stroge.ahfh.AdFhgNativeGet
import com.qualevia.file.sweep.stroge.ahfh.FhgManagerAdContent
import com.qualevia.file.sweep.stroge.data.DataInOutApp
import com.qualevia.file.sweep.stroge.databinding.ActivityHarborSweepFinishSideBinding
import com.qualevia.file.sweep.stroge.utils.DialogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HarborSweepFinishSideActivity : BaseHarborAppActivity<ActivityHarborSweepFinishSideBinding>() {
    override fun initBinding(): ActivityHarborSweepFinishSideBinding {
        return ActivityHarborSweepFinishSideBinding.inflate(layoutInflater)
    }
    override fun go() {
        mActivityBinding.sideTitle.ivPrevious.setOnClickListener { finish() }
        mActivityBinding.tvSweepResult.text = ""
        if (intent != null) {
            // A missing extra falls back to 0L, so the line then shows a zero size instead of
            // failing.
            val deleteLength = intent.getLongExtra("deleteLength", 0L)
            mActivityBinding.tvSweepResult.text = "${Formatter.formatFileSize(this, deleteLength)} Files Removed"
        }

        buttonAddClick()

        // Load the native ad shortly after the screen opens, only when the flag is set
        lifecycleScope.launch(Dispatchers.Main) {
            // The coroutine runs in lifecycleScope, so if the activity is destroyed during this
            // 786 ms wait, it is cancelled and no ad request follows.
            delay(786)
            // The default is false, so the ad is requested only after this key has been stored as
            // true.
            if (DataInOutApp.getBooleanData(this@HarborSweepFinishSideActivity, "app_show_frome_play" , false)){
                getFhgNativeAd()
            }
        }

    }

    /**
     * All six rows differ only in the scan type string, which HarborScanSideActivity must match
     * exactly. Calling finish() after startActivity removes this screen from the back stack.
     */
    private fun buttonAddClick(){
        mActivityBinding.llEmptyFolder.setOnClickListener {
            // Navigation lives only in this callback, so DialogUtils decides whether and when the
            // scan screen opens.
            DialogUtils.requestPermissionDialog(this){
                val intentEmpty = Intent(this, HarborScanSideActivity::class.java)
                intentEmpty.putExtra("scanType", "empty_file_scan_type")
                startActivity(intentEmpty)
                finish()
            }
        }
        mActivityBinding.llMedia.setOnClickListener {
            DialogUtils.requestPermissionDialog(this){
                val intentMedia = Intent(this, HarborScanSideActivity::class.java)
                intentMedia.putExtra("scanType", "media_scan_type")
                startActivity(intentMedia)
                finish()
            }
        }
        mActivityBinding.llImages.setOnClickListener {
            DialogUtils.requestPermissionDialog(this){
                val intentImage = Intent(this, HarborScanSideActivity::class.java)
                intentImage.putExtra("scanType", "images_scan_type")
                startActivity(intentImage)
                finish()
            }
        }
        mActivityBinding.llLogFiles.setOnClickListener {
            DialogUtils.requestPermissionDialog(this){
                val intentLog = Intent(this, HarborScanSideActivity::class.java)
                intentLog.putExtra("scanType", "log_files_scan_type")
                startActivity(intentLog)
                finish()
            }
        }
        mActivityBinding.llDocument.setOnClickListener {
            DialogUtils.requestPermissionDialog(this){
                val intentDocument = Intent(this, HarborScanSideActivity::class.java)
                intentDocument.putExtra("scanType", "document_scan_type")
                startActivity(intentDocument)
                finish()
            }
        }
        mActivityBinding.llDownload.setOnClickListener {
            DialogUtils.requestPermissionDialog(this){
                val intentDownload = Intent(this, HarborScanSideActivity::class.java)
                intentDownload.putExtra("scanType", "download_scan_type")
                startActivity(intentDownload)
                finish()
            }
        }
    }



    private fun getFhgNativeAd() {
        // The same slot name is used for loading, checking and showing, so all three must stay in
        // sync.
        FhgManagerAdContent.goHarborAd(this@HarborSweepFinishSideActivity, "harbor_config_result_act", object : FhgManagerAdContent.AdFhgListener{
            override fun loadedAdFhg() {
                // The ad is shown in flView only when an ad is available for this slot at the
                // moment loading completes.
                if (AdFhgNativeGet.hasFhgAdToShow("harbor_config_result_act") != null) {
                    AdFhgNativeGet.hasFhgAdToShow("harbor_config_result_act")?.let { AdFhgNativeGet.showFhgAd(this@HarborSweepFinishSideActivity, mActivityBinding.flView, "harbor_config_result_act") }
                }
            }
            // The still-loading and no-ad outcomes do nothing, so flView keeps its layout state.
            override fun noDoFhg(isLoading: Boolean) { }
            override fun noAdFhg() { }
        })
    }

}
