/*
 * Broadcast receiver that decides whether to post the rotating notification. It returns early when
 * notifications are off, when the app is visible or when a stored flag equals "fhg_". Otherwise it
 * reads the status and minimum gap from config on an IO coroutine. It posts only when the status
 * is "open_harbor" and at least the gap has passed since the saved time of the last post.
 */
package com.qualevia.file.sweep.stroge.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Base64

import androidx.core.app.NotificationManagerCompat

import com.qualevia.file.sweep.stroge.data.DataInOutApp
import com.qualevia.file.sweep.stroge.other.ActivityLifecycleDeal
import com.qualevia.file.sweep.stroge.utils.FileConst

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HarborReceiver: BroadcastReceiver() {

    /**
     * Defaults, used until getNotifyInfo has read the config and put back whenever reading fails;
     * 1000*60*3 is 180000 ms, three minutes.
     */
    private var mStatus = "open_harbor"
    private var mGapTimeLong = 1000*60*3L
    override fun onReceive(context: Context?, intent: Intent?) {
        context?: return
        intent?: return
        if(!NotificationManagerCompat.from(context).areNotificationsEnabled()) return
        if(ActivityLifecycleDeal.mAppVisible) return
        val sdMsg = DataInOutApp.getStringData(context, "app_sd_fas", "fhg_as")
        // The default "fhg_as" lets the broadcast through; only the exact stored value "fhg_"
        // stops it.
        if(sdMsg == "fhg_") return
        CoroutineScope(Dispatchers.IO).launch {
            getNotifyInfo(context)
            if(mStatus != "open_harbor") return@launch
            val timeOld = DataInOutApp.getLongData(
                context,
                TIME_NOTIFY_SHOW,
                0L
            )
            // With a gap of 180000, a broadcast 120000 ms after the last post is skipped, and one
            // 200000 ms after is shown. The time is saved before posting, so a post that fails
            // still uses up the gap.
            if((System.currentTimeMillis() - timeOld) >= mGapTimeLong) {
                DataInOutApp.saveLongData(context, TIME_NOTIFY_SHOW, System.currentTimeMillis())
                HarborFhgNotifyManager.harborNotify(context)
            }
        }
    }

    private fun getNotifyInfo(context: Context){
        try{
            val remoteData = DataInOutApp.getStringData(context, "notify_harbor_from_remote_fhg", "")
            // Uses the saved remote config when present, otherwise the built-in FileConst text.
            // The decoded text must look like "x:status;y:gap". A missing part or a gap that isn't
            // a number throws and resets both values, even if the status was already read.
            val configData = String(Base64.decode(if(remoteData.isEmpty()) FileConst.mNotifyHarborLocaleFhg else remoteData, Base64.DEFAULT))
            val data = configData.split(";")
            mStatus = data[0].split(":")[1]
            mGapTimeLong = data[1].split(":")[1].toLong()
        }catch (e: Exception){
            mStatus = "open_harbor"
            mGapTimeLong = 1000*60*3L
        }
    }

    companion object{
        const val TIME_NOTIFY_SHOW = "time_notify_show"
    }
}
