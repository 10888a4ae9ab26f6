/*
 * Runs an action only once the all-files storage permission is held. If the permission is already
 * granted, the callback runs at once. Otherwise a cancelable dialog appears: Allow dismisses it
 * and passes the same callback to PermissionUtils.applyFileManager, while Cancel only dismisses
 * it, and the callback does not run. changeDialogWindow then sets the gravity, width, vertical
 * offset and background of the shown dialog's window.
 */
package com.qualevia.file.sweep.stroge.utils

import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.qualevia.file.sweep.stroge.databinding.DialogShowRequestPermissionBinding
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

object DialogUtils {

    fun requestPermissionDialog(context: AppCompatActivity, dealNext: () -> Unit) {
        // 进行权限的check
        if (XXPermissions.isGranted(context, Permission.MANAGE_EXTERNAL_STORAGE)) {
            dealNext.invoke()
            return
        }

        // 展示权限申请的弹框
        val binding = DialogShowRequestPermissionBinding.inflate(
            LayoutInflater.from(context), null, false
        );
        val alertDialog = AlertDialog.Builder(context)
                .setView(binding.root)
                .setCancelable(true)
                .create();

        binding.tvPermissionAllow.setOnClickListener {
            alertDialog.dismiss()
            PermissionUtils.applyFileManager(context, dealNext)
        }
        binding.tvPermissionCancel.setOnClickListener {
            alertDialog.dismiss()
        }
        alertDialog.show()
        // Here the width share is 0.85, not the default of 0.84.
        changeDialogWindow(alertDialog, widthPercent = 0.85f)
    }

    // 拿到Window对象, 并对Window 对象的对应属性进行操作
    // gravity => Gravity.CENTER 默认居中
    // widthPercent => 弹框宽度占比屏幕的比例
    // dy => 弹框在竖直方向上的偏移
    fun changeDialogWindow(alertDialog: AlertDialog, gravity: Int = Gravity.CENTER, widthPercent: Float = 0.84f, dy: Int = 0) {
        alertDialog.window?.apply {
            val attr = attributes
            attr.gravity = gravity
            // Example: a device width of 1080 with the default 0.84 gives 907.2, which toInt
            // truncates to 907.
            attr.width = (FileHarborUtils.getDeviceWidth() * widthPercent).toInt()
            attr.height = WindowManager.LayoutParams.WRAP_CONTENT
            attr.y = dy
            // The changed attributes are assigned back to the window, and that assignment is what
            // makes the window pick them up.
            attributes = attr
            // The window background is removed, so only what the inflated dialog layout draws
            // itself shows around the content.
            setBackgroundDrawable(null)
        }
    }

}
