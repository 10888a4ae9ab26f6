// Small working replacement for XXPermissions (com.hjq.permissions), which the registry does not
// serve. It asks the platform: runtime permissions through a permission request,
// MANAGE_EXTERNAL_STORAGE through the all-files-access settings page, and answers when the result
// comes back. Only the members the app calls are here.
package com.hjq.permissions

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicInteger

/**
 * Checks and requests permissions for a ComponentActivity: request answers at once if every listed
 * permission is already held, or else opens the platform permission dialog or, on Android 11 and
 * later when MANAGE_EXTERNAL_STORAGE is listed, the all-files-access page. Each launch registers a
 * one-shot result launcher under a fresh numbered key and unregisters it when the result returns.
 * It then rechecks every permission, splitting granted from denied for the callback.
 */
object Permission {
    const val MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE"
}

interface OnPermissionCallback {
    fun onGranted(permissions: MutableList<String>, allGranted: Boolean)
    fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {}
}

fun interface OnPermissionPageCallback {
    fun onGranted()
    fun onDenied() {}
}

class XXPermissions private constructor(private val activity: ComponentActivity) {
    private val permissions = mutableListOf<String>()

    fun permission(permission: String) = apply { permissions.add(permission) }

    fun request(callback: OnPermissionCallback) {
        if (permissions.all { isGranted(activity, it) }) {
            callback.onGranted(permissions, true)
            return
        }
        val answer = {
            val granted = permissions.filter { isGranted(activity, it) }.toMutableList()
            val denied = (permissions - granted.toSet()).toMutableList()
            if (granted.isNotEmpty()) callback.onGranted(granted, denied.isEmpty())
            if (denied.isNotEmpty()) {
                callback.onDenied(denied, denied.none { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) })
            }
        }
        if (Permission.MANAGE_EXTERNAL_STORAGE in permissions && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val page = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, packageUri(activity))
            launch(activity, ActivityResultContracts.StartActivityForResult(), page) { answer() }
        } else {
            val asked = permissions.map { platformPermission(it) }.toTypedArray()
            launch(activity, ActivityResultContracts.RequestMultiplePermissions(), asked) { answer() }
        }
    }

    companion object {
        private val requestKeys = AtomicInteger()

        fun with(activity: ComponentActivity) = XXPermissions(activity)

        fun isGranted(context: Context, permission: String): Boolean =
            if (permission == Permission.MANAGE_EXTERNAL_STORAGE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Environment.isExternalStorageManager()
            } else {
                ContextCompat.checkSelfPermission(context, platformPermission(permission)) == PackageManager.PERMISSION_GRANTED
            }

        fun startPermissionActivity(activity: ComponentActivity, permissions: List<String>, callback: OnPermissionPageCallback) {
            val page = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri(activity))
            launch(activity, ActivityResultContracts.StartActivityForResult(), page) {
                if (permissions.all { isGranted(activity, it) }) callback.onGranted() else callback.onDenied()
            }
        }

        // Before Android 11 all-files access is the plain storage permission.
        private fun platformPermission(permission: String) =
            if (permission == Permission.MANAGE_EXTERNAL_STORAGE) Manifest.permission.WRITE_EXTERNAL_STORAGE else permission

        private fun packageUri(context: Context) = Uri.parse("package:" + context.packageName)

        private fun <I, O> launch(activity: ComponentActivity, contract: ActivityResultContract<I, O>, input: I, onResult: () -> Unit) {
            var launcher: ActivityResultLauncher<I>? = null
            launcher = activity.activityResultRegistry.register("xxpermissions_" + requestKeys.incrementAndGet(), contract) {
                launcher?.unregister()
                onResult()
            }
            launcher.launch(input)
        }
    }
}
