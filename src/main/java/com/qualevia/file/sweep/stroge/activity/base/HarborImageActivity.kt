/*
 * Full-screen viewer for one image file whose path comes from the "fileFhgPath" intent extra. The
 * image is loaded with Coil. A pinch zooms its frame, a one-finger tap shows or hides the title
 * bar, and the title bar's action icon shares the file through a FileProvider. onTouchEvent feeds
 * every touch to the scale detector. It posts a delayed tap message that the handler acts on
 * unless a second finger cancels it first. A zoom hint toast appears only on the first view,
 * tracked by a stored boolean.
 */
package com.qualevia.file.sweep.stroge.activity.base

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import coil.Coil
import coil.request.ImageRequest
import com.qualevia.file.sweep.stroge.R
import com.qualevia.file.sweep.stroge.data.DataInOutApp
import com.qualevia.file.sweep.stroge.databinding.ActivityHarborIamgeBinding
import java.io.File

class HarborImageActivity : BaseHarborAppActivity<ActivityHarborIamgeBinding>() {
    private val mFhgScale: ScaleGestureDetector by lazy {
        ScaleGestureDetector(
            this,
            object : ScaleGestureDetector.OnScaleGestureListener {
                override fun onScale(detector: ScaleGestureDetector): Boolean {
                    // The zoom factor builds up across gestures and is clamped. For example, 3.4 ×
                    // 1.1 = 3.74 becomes 3.5.
                    mScaleFhgValue *= detector.scaleFactor
                    mScaleFhgValue = mScaleFhgValue.coerceIn(0.4f, 3.5f)
                    // The frame holding the image is scaled, not the ImageView itself.
                    mActivityBinding.flFhgBigImage.scaleX = mScaleFhgValue
                    mActivityBinding.flFhgBigImage.scaleY = mScaleFhgValue
                    return true
                }

                override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                    return true
                }

                override fun onScaleEnd(detector: ScaleGestureDetector) {

                }

            })
    }
    var mScaleFhgValue = 1f
    private val FIRST_FHG_BIG_IMAGE = "firstFhgBigImage"
    /**
     * This one id ties together the delayed message posted on touch down, its cancellation and its
     * handling.
     */
    private val mEventFhgMsgWhat = 3564

    // Toggles the title bar when a single-finger tap is delivered.
    private val mFhgHandlerShow: Handler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == mEventFhgMsgWhat) {
                mActivityBinding.sideTitle.root.visibility =
                    if (mActivityBinding.sideTitle.root.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
        }
    }
    private var mFilePath = ""
    override fun initBinding(): ActivityHarborIamgeBinding {
        return ActivityHarborIamgeBinding.inflate(layoutInflater)
    }

    @SuppressLint("SetTextI18n")
    override fun go() {
        mActivityBinding.sideTitle.ivPrevious.setOnClickListener {
            finish()
        }
        intent?.apply {
            // When the path does not name an existing file, nothing below runs, so the title,
            // image and share icon stay as the layout defines them.
            mFilePath = getStringExtra("fileFhgPath") ?: ""
            val file = File(mFilePath)
            if (file.exists()) {
                // The default true makes the hint show on the first view. Saving false afterwards
                // keeps it from showing again.
                if (DataInOutApp.getBooleanData(this@HarborImageActivity, FIRST_FHG_BIG_IMAGE, true)
                ) {
                    Toast.makeText(
                        this@HarborImageActivity,
                        getString(R.string.app_zoom_image),
                        Toast.LENGTH_LONG
                    ).show()
                    DataInOutApp.saveBooleanData(this@HarborImageActivity, FIRST_FHG_BIG_IMAGE, false)
                }
                mActivityBinding.sideTitle.tvTitle.text = file.name
                val imageView = mActivityBinding.ivFhgBigImage
                Coil.imageLoader(imageView.context).enqueue(
                    ImageRequest.Builder(imageView.context).data(file).target(imageView).build()
                )
                mActivityBinding.flFhgBigImage.scaleX = 1f
                mActivityBinding.flFhgBigImage.scaleY = 1f
                // Reading the lazy property creates the detector now, before the first touch
                // arrives.
                mFhgScale

                val ivSetting = mActivityBinding.sideTitle.ivSetting
                Coil.imageLoader(ivSetting.context).enqueue(
                    ImageRequest.Builder(ivSetting.context).data(R.drawable.harbor_icon_share)
                        .target(ivSetting).build()
                )
                ivSetting.visibility = View.VISIBLE
                ivSetting.setOnClickListener {
                    shareFhgBigImage()
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning true keeps this activity receiving the rest of each gesture's events.
        mFhgScale.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The 90 ms delay gives a second finger time to land. For example, if a pinch
                // starts 40 ms after the first touch, ACTION_POINTER_DOWN removes the message and
                // the title bar is not toggled.
                mFhgHandlerShow.sendEmptyMessageDelayed(mEventFhgMsgWhat, 90)
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                mFhgHandlerShow.removeMessages(mEventFhgMsgWhat)
            }
        }
        return true
    }

    private fun shareFhgBigImage() {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "image/*"
        // The authority must match a FileProvider declared for this package. getUriForFile throws
        // if the file lies outside the provider's configured paths.
        val fileFhgUri: Uri = FileProvider.getUriForFile(
            this@HarborImageActivity,
            packageName + ".fileprovider",
            File(mFilePath)
        )
        intent.putExtra(Intent.EXTRA_STREAM, fileFhgUri)
        // If no installed app can handle the share intent, a short toast is shown instead of the
        // chooser.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(Intent.createChooser(intent, "Share Image"))
        } else {
            Toast.makeText(
                this@HarborImageActivity,
                R.string.app_not_support_share,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onDestroy() {
        // Dropping any pending tap message keeps the handler from touching the binding after the
        // activity is destroyed.
        mFhgHandlerShow.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
