/*
 * Requests the storage-management and notification permissions through the XXPermissions library,
 * working from an AppCompatActivity. applyFileManager sets a flag on ActivityLifecycleDeal before
 * asking and runs a continuation afterwards. applyAppPost asks for notifications and stores the
 * time of each refusal in DataInOutApp, which spaces out later prompts.
 */
package com.qualevia.file.sweep.stroge.utils

import androidx.appcompat.app.AppCompatActivity
import com.qualevia.file.sweep.stroge.data.DataInOutApp
import com.qualevia.file.sweep.stroge.other.ActivityLifecycleDeal
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.OnPermissionPageCallback
import com.hjq.permissions.XXPermissions

object PermissionUtils {

    fun applyFileManager(context:AppCompatActivity, dealNext:()->Unit){
        // Set before the request starts, so the flag is in place while the permission screen is
        // shown.
        ActivityLifecycleDeal.mStopInHarbor = true
        XXPermissions.with(context).permission("android.permission.MANAGE_EXTERNAL_STORAGE").request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                if (allGranted)dealNext()
            }

            // A plain denial does nothing, so dealNext does not run. Only a permanent denial opens
            // the settings page, and that page's callback runs dealNext.
            override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                super.onDenied(permissions, doNotAskAgain)
                if (doNotAskAgain){
                    XXPermissions.startPermissionActivity(context,permissions){
                        dealNext()
                    }
                }
            }
        })
    }

    fun applyAppPost(context:AppCompatActivity){
        if (XXPermissions.isGranted(context,"android.permission.POST_NOTIFICATIONS"))return
        // Defaults to 0, so the first call always passes the wait check below.
        val rejectTime = DataInOutApp.getLongData(context, "post_permission_reject_time", 0L)
        // Ask again only 16 hours after the last rejection
        if ((System.currentTimeMillis()-rejectTime) < 57600L * 1000)return
        XXPermissions.with(context).permission("android.permission.POST_NOTIFICATIONS").request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
            }

            override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                super.onDenied(permissions, doNotAskAgain)
                if (doNotAskAgain){
                    XXPermissions.startPermissionActivity(context,permissions,object : OnPermissionPageCallback {
                        override fun onGranted() {
                        }

                        // A refusal on the settings page and a plain denial both store the current
                        // time, which restarts the wait. A grant stores nothing.
                        override fun onDenied() {
                            super.onDenied()
                            DataInOutApp.saveLongData(context, "post_permission_reject_time", System.currentTimeMillis())
                        }
                    })
                }else{
                    DataInOutApp.saveLongData(context, "post_permission_reject_time", System.currentTimeMillis())
                }
            }
        })
    }

}
