/*
 * Tracks every activity of the app to know when it is in the foreground, and sends the user to
 * HarborInitSideActivity when the app comes back from the background. Android calls these
 * callbacks in the order created, started, resumed, paused, stopped and destroyed, and
 * mStartedCount counts activities between start and stop. The first start after zero decides the
 * redirect and marks the app visible, and the last stop marks it hidden. init must run before any
 * HarborInitSideActivity is created, or onActivityCreated has no callback to call.
 */
package com.qualevia.file.sweep.stroge.other

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.adjust.sdk.Adjust
import com.google.android.gms.ads.AdActivity
import com.qualevia.file.sweep.stroge.activity.other.HarborInitSideActivity
import com.qualevia.file.sweep.stroge.ahfh.AdFhgOpenGet

@SuppressLint("StaticFieldLeak")
object ActivityLifecycleDeal:  Application.ActivityLifecycleCallbacks {
    private var mApp: Context? = null

    //用于计数 - Activity是否可见
    private var mStartedCount = 0
    /**
     * True from the first start until the count of started activities falls back to zero;
     * HarborReceiver reads it and posts nothing while the app is visible.
     */
    var mAppVisible = false
    /**
     * While true it blocks the redirect; every resume sets it back to false, so it only lasts
     * until the next activity resumes.
     */
    var mStopInHarbor = false
    var mStopShareHarbor = false
    /**
     * The redirect runs only while this equals 111; any other value turns it off.
     */
    var mCount = 111
    /**
     * 初始化方法
     */
    fun init(context: Context, param: ActivityLifecycleDealBack) {
        mApp = context
        mBack = param
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Only HarborInitSideActivity is passed to the callback; if init was never called, mBack
        // is null and nothing happens.
        if (activity is HarborInitSideActivity) {
            mBack?.onBack(activity)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        // A zero count means no activity is started, so this is a cold start or a return from the
        // background; a start while other activities are visible never redirects.
        if ((mStartedCount == 0) && (mCount == 111) && !mStopInHarbor) {
            if (activity !is HarborInitSideActivity && !mStopShareHarbor) {
                val intent = Intent(activity, HarborInitSideActivity::class.java)
                // CLEAR_TASK with NEW_TASK drops the current task, so HarborInitSideActivity
                // becomes its only activity, and the activity that was starting is finished.
                intent.flags =
                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                activity.startActivity(intent)
                activity.finish()
            }
        }
        if (mStartedCount == 0) {
            try{
                // Clears this app's notifications when it becomes visible; any failure is ignored,
                // so the app is still marked visible.
                val manager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                manager.cancelAll()
            }catch (e: Exception){

            }
            mAppVisible = true
        }
        // The count goes up after the checks above, so they saw the value from before this start.
        mStartedCount++
    }

    override fun onActivityResumed(activity: Activity) {
        mStopInHarbor = false
        mHarborActivities.add(activity)
        Adjust.onResume()
        // close the ad page reached through a clicked open ad
        if (FileApplication.mCloseOpen) {
            if (activity is AdActivity) {
                if (AdFhgOpenGet.mClickStatus) {
                    AdFhgOpenGet.mClickStatus = false
                    activity.finish()
                }
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        Adjust.onPause()
    }

    override fun onActivityStopped(activity: Activity) {
        // When the last started activity stops, the app counts as hidden and the set is emptied.
        mStartedCount--
        if (mStartedCount == 0) {
            mAppVisible = false
            mHarborActivities.clear()
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        mHarborActivities.remove(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    private var mBack: ActivityLifecycleDealBack? = null

    interface ActivityLifecycleDealBack {
        fun onBack(activity: HarborInitSideActivity)
    }

    /**
     * Holds the resumed activities; a set, so a second resume of the same activity adds nothing.
     */
    private val mHarborActivities = mutableSetOf<Activity>()
}
