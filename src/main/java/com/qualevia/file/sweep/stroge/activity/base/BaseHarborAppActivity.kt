/*
 * Base activity that lets the window draw under the system bars, sets the subclass's view binding
 * as the content view, sizes a status bar spacer, and then calls go(). Subclasses only supply
 * initBinding() and go(). By the time go() runs, mActivityBinding is assigned and the layout is on
 * screen.
 */
package com.qualevia.file.sweep.stroge.activity.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.qualevia.file.sweep.stroge.R

abstract class BaseHarborAppActivity<VB : ViewBinding> : AppCompatActivity() {
    lateinit var mActivityBinding: VB
        protected set

    abstract fun initBinding(): VB
    abstract fun go()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        // The binding must be assigned here before setContentView and go(), since both read
        // mActivityBinding.
        mActivityBinding = initBinding()
        setContentView(mActivityBinding.root)
        addStatusBarHeight()
        go()
    }

    // Sizes the placeholder view to the system status bar height.
    private fun addStatusBarHeight() {
        // getIdentifier returns 0 when the dimension is not found, which sets the spacer height to
        // 0.
        val resourceId: Int =
            this.resources.getIdentifier("status_bar_height", "dimen", "android")
        // Any exception, such as a layout with no viewEmpty view, is swallowed and leaves the
        // layout unchanged.
        try {
            val layoutParams: ViewGroup.LayoutParams =
                findViewById<View>(R.id.viewEmpty).layoutParams
            layoutParams.height = if (resourceId > 0) {
                this.resources.getDimensionPixelSize(resourceId)
            } else {
                0
            }
        } catch (_: Exception) {
        }
    }

}
