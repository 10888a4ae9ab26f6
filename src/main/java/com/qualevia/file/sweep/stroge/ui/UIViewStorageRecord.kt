/*
 * Draws a round storage gauge: a white filled disc, a light ring for the whole capacity, and a
 * blue arc that starts at the top and covers the used share. The caller must call setTotalStorage
 * before setUsedStorage, because the used share is divided by the stored total. setUsedStorage
 * turns that share into a sweep angle and asks for a redraw. onMeasure records the view size that
 * draw then uses for the disc and both arcs.
 */
package com.qualevia.file.sweep.stroge.ui

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.qualevia.file.sweep.stroge.R

class UIViewStorageRecord @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : View(
    context, attrs, defStyleAttr, defStyleRes
) {
    private val mBgPaint: Paint
    private val mFreePaint: Paint
    private val mUsedPaint: Paint
    /**
     * Sweep in degrees, from 0 to 360, for the used arc; it stays 0 until an accepted used value
     * arrives.
     */
    private var mUsedSweepAngle = 0f
    private var mViewWidth = 0
    private var mViewHeight = 0
    private var mRadius = 0f
    private var mTotalStorage = 0L

    init {
        mBgPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
        mBgPaint.color = Color.WHITE

        mFreePaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
        mFreePaint.style = Paint.Style.STROKE
        mFreePaint.strokeWidth = dpToPx(8f)
        mFreePaint.color = ContextCompat.getColor(context, R.color.app_dee8f0)

        mUsedPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
        mUsedPaint.style = Paint.Style.STROKE
        mUsedPaint.strokeWidth = dpToPx(8f)
        mUsedPaint.color = ContextCompat.getColor(context, R.color.app_2864d6)

        nextStep()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mViewWidth = MeasureSpec.getSize(widthMeasureSpec)
        mViewHeight = MeasureSpec.getSize(heightMeasureSpec)
        // The radius comes from the width alone, so the disc only fits the view exactly when the
        // view is square.
        mRadius = mViewWidth / 2f
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        canvas.drawCircle(mViewWidth / 2f, mViewHeight / 2f, mRadius, mBgPaint)

        // The inset is half of the 8dp stroke width, so the outer edge of each stroke lies on the
        // view bounds instead of being clipped.
        val step = dpToPx(4f)
        val rectF = RectF(step, step, mViewWidth - step, mViewHeight - step)
        canvas.drawArc(rectF, 0f, 360f, false, mFreePaint)

        // -90 degrees is the top of the circle, and a positive sweep runs clockwise from there.
        val startAngle = -90f
        canvas.drawArc(rectF, startAngle, mUsedSweepAngle, false, mUsedPaint)
    }

    fun setTotalStorage(totalStorage: Long) {
        this.mTotalStorage = totalStorage
    }

    fun setUsedStorage(usedStorage: Long) {
        // Negative or too-large values are ignored, and so is any value while the total is still
        // 0, which also prevents a division by zero; in those cases the previous arc stays.
        if (usedStorage < 0L || mTotalStorage == 0L || usedStorage > mTotalStorage) {
            return
        }
        // Multiplying by 1.0f makes this a float division rather than a Long division; for
        // example, used 30 and total 120 give 0.25, which becomes a 90 degree sweep.
        val result = usedStorage * 1.0f / mTotalStorage
        this.mUsedSweepAngle = 360f * result
        postInvalidate()
    }

    private fun dpToPx(dpValue: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dpValue,
            Resources.getSystem().displayMetrics
        )
    }

    private fun nextStep() {
    }
}
