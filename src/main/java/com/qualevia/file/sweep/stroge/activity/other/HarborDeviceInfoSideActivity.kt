/*
 * Shows a one-time snapshot of device details when go runs: build constants, a screen size pair
 * and the current memory figures are written into text views, and the title bar's back arrow
 * closes the screen. Nothing refreshes later, so the memory line stays as it was at launch.
 */
package com.qualevia.file.sweep.stroge.activity.other

import android.app.ActivityManager
import android.os.Build
import android.text.format.Formatter
import com.qualevia.file.sweep.stroge.R
import com.qualevia.file.sweep.stroge.activity.base.BaseHarborAppActivity
import com.qualevia.file.sweep.stroge.databinding.ActivityHarborDeviceInfoSideBinding
import com.qualevia.file.sweep.stroge.utils.FileHarborUtils

class HarborDeviceInfoSideActivity : BaseHarborAppActivity<ActivityHarborDeviceInfoSideBinding>() {
    override fun initBinding(): ActivityHarborDeviceInfoSideBinding {
        return ActivityHarborDeviceInfoSideBinding.inflate(layoutInflater)
    }

    override fun go() {
        mActivityBinding.apply {
            sideTitle.ivPrevious.setOnClickListener {
                finish()
            }
            sideTitle.tvTitle.text=getString(R.string.app_device_info)

            tvManufacture.text=Build.MANUFACTURER
            tvModel.text=Build.MODEL
            tvOsVersion.text=Build.VERSION.RELEASE

            tvBoard.text=Build.BOARD
            tvBuildBrand.text=Build.BRAND
            // The pair is joined as "first/second", so Pair(1080, 2400) shows "1080/2400".
            tvScreenHeight.text=FileHarborUtils.getDeviceWidthHeight().run {
                "$first/$second"
            }
            val memoryInfo= ActivityManager.MemoryInfo()
            val activityManager=getSystemService(ACTIVITY_SERVICE) as ActivityManager
            // getMemoryInfo fills the passed object in place, so its fields are read only after
            // this call.
            activityManager.getMemoryInfo(memoryInfo)
            val totalMemory=memoryInfo.totalMem
            val freeMemory=memoryInfo.availMem
            // Shows available memory over total memory, each formatted by Formatter.formatFileSize
            // into a readable size such as "1.50 GB/4.00 GB".
            tvRealTime.text=Formatter.formatFileSize(this@HarborDeviceInfoSideActivity,freeMemory)+

                    "/"+Formatter.formatFileSize(this@HarborDeviceInfoSideActivity,totalMemory)
        }
    }
}
