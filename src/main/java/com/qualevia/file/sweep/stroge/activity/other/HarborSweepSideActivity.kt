/*
 * Deletes the selected entries of a snapshot of FileGetFromApp.deleteFileList on an IO coroutine,
 * while a main-looper Handler steps a progress bar; the bar waits at 78 until deletion ends, then
 * opens HarborSweepFinishSideActivity with the bytes freed. The coroutine writes mDeleteEnd and
 * mDeleteLength, and the handler reads them.
 */
package com.qualevia.file.sweep.stroge.activity.other

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.qualevia.file.sweep.stroge.activity.base.BaseHarborAppActivity
import com.qualevia.file.sweep.stroge.data.HarborFileData
import com.qualevia.file.sweep.stroge.databinding.ActivityHarborSweepSideBinding
import com.qualevia.file.sweep.stroge.utils.FileGetFromApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HarborSweepSideActivity : BaseHarborAppActivity<ActivityHarborSweepSideBinding>() {

    /**
     * Handler tick counter; it goes one past 100 before the finish branch runs.
     */
    private var mProgressCur = 0

    private var mDeleteEnd = false

    /**
     * Sums lengths only of files whose delete() returned true.
     */
    private var mDeleteLength = 0L

    override fun go() {
        mActivityBinding.deleteProgress.max = 100

        lifecycleScope.launch(Dispatchers.IO) {
            launch(Dispatchers.Main) {
                mHandler.sendEmptyMessage(101)
            }

            launch(Dispatchers.IO) {
                // Copies the shared list so later changes to it don't disturb this loop.
                val deleteList = ArrayList<HarborFileData>().apply {
                    addAll(FileGetFromApp.deleteFileList)
                }

                deleteList.forEach { data ->
                    if (isActive) {
                        if (data.fileSelect) {
                            withContext(Dispatchers.Main) {
                                mActivityBinding.tvDeleteFileName.text = data.fileName
                            }

                            // Read before deleting, since a deleted file reports length 0.
                            val length = data.thisFile.length()
                            if (data.thisFile.delete()) {
                                mDeleteLength += length
                            }
                        }
                    } else {
                        return@launch
                    }
                }
            }.invokeOnCompletion {
                mDeleteEnd = true
            }
        }
    }


    private val mHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            if (msg.what == 101) {
                // Progress holds at 78 until the deletion job has finished
                if (mProgressCur == 78 && !mDeleteEnd) {
                    sendEmptyMessageDelayed(101, 60L)
                } else if (mProgressCur > 100) {
                    mActivityBinding.deleteProgress.progress = 100

                    startActivity(
                        Intent(
                            this@HarborSweepSideActivity,
                            HarborSweepFinishSideActivity::class.java
                        ).putExtra(
                            "deleteLength", mDeleteLength
                        )
                    )

                    finish()
                } else {
                    mActivityBinding.deleteProgress.progress = mProgressCur
                    mProgressCur++

                    sendEmptyMessageDelayed(101, 15L)
                }
            }
        }
    }


    override fun initBinding() = ActivityHarborSweepSideBinding.inflate(layoutInflater)

    override fun onDestroy() {
        // Drops pending ticks so no finish screen opens after destruction.
        mHandler.removeCallbacksAndMessages(null)

        super.onDestroy()
    }
}
