/*
 * Draws a ring-shaped progress indicator as two stroked arcs: a background track spanning maxAngle
 * and a progress arc spanning spanAngle, both starting at startAngle. Colors, angles, maximum
 * progress, stroke cap and stroke width come from XML attributes and can later be changed through
 * setters that trigger a redraw. onSizeChanged fits the arcs into a square inset by the stroke
 * width. setSpan turns a progress value into degrees using the current maxAngle and maxProgress.
 */
package com.galdenix.widget.circularprogress

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.attr.getBooleanOrDefault
import app.attr.getColorOrDefault
import app.attr.getFloatOrDefault
import app.attr.getIntOrDefault
import app.attr.withStyledAttributes
import app.color.resolveViewThemeColor
import com.plumewifi.plume.R
import kotlin.jvm.JvmOverloads
import com.plumewifi.plume.R.styleable as StyleableAttributes

class CircularProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs, 0) {
    /**
     * Side of the square drawing area, taken from the shorter view dimension. It is also reused by
     * setProgressWidth.
     */
    private var viewSize = 0f
    private var spanAngle = 0f
    /**
     * Canvas angles run clockwise from the 3 o'clock position, so -90 starts the arc at the top.
     */
    private var startAngle = -90f
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
    }
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
    }
    private val arcBounds = RectF()
    private var maxAngle: Float = 360f
    private var maxProgress = 100

    init {
        if (attrs != null) {
            attrs.withStyledAttributes(context, StyleableAttributes.CircularProgressView, 0) {
                backgroundPaint.color =
                    getColorOrDefault(
                        0,
                        resolveViewThemeColor(android.R.color.transparent)
                    )
                progressPaint.color = getColorOrDefault(
                    5,
                    resolveViewThemeColor(R.color.hot_30)
                )
                startAngle = getFloatOrDefault(8, -90f)
                maxAngle = getFloatOrDefault(2, 360f)
                maxProgress = getIntOrDefault(3, 100)
                progressPaint.strokeCap = if (getBooleanOrDefault(
                        7,
                        false
                    )
                ) {
                    Paint.Cap.ROUND
                } else {
                    Paint.Cap.BUTT
                }
                // One width is used for both paints, so the track and the progress arc line up
                // exactly.
                val defaultWidth = getFloatOrDefault(6, 6f)
                progressPaint.strokeWidth = defaultWidth
                backgroundPaint.strokeWidth = defaultWidth
            }
        }
    }

    var progressBackgroundColor: Int
        get() = backgroundPaint.color
        set(progressBackgroundColor) {
            backgroundPaint.color = progressBackgroundColor
            invalidate()
        }
    var progressColor: Int
        get() = progressPaint.color
        set(progressColor) {
            progressPaint.color = progressColor
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        // The track is drawn first so the progress arc is painted on top of it.
        canvas.drawArc(arcBounds, startAngle, maxAngle, false, backgroundPaint)
        canvas.drawArc(arcBounds, startAngle, spanAngle, false, progressPaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // For example, w=200, h=100 and stroke 6 give bounds from 6 to 94 on both axes. The square
        // is anchored at the top-left rather than centered in the wider dimension.
        viewSize = w.coerceAtMost(h).toFloat()
        arcBounds.set(
            backgroundPaint.strokeWidth,
            backgroundPaint.strokeWidth,
            viewSize - backgroundPaint.strokeWidth,
            viewSize - backgroundPaint.strokeWidth
        )
    }

    fun setProgressWidth(width: Float) {
        progressPaint.strokeWidth = width
        backgroundPaint.strokeWidth = width
        // The inset depends on stroke width, so the bounds are recomputed here rather than waiting
        // for the next size change.
        arcBounds.set(
            backgroundPaint.strokeWidth,
            backgroundPaint.strokeWidth,
            viewSize - backgroundPaint.strokeWidth,
            viewSize - backgroundPaint.strokeWidth
        )
        invalidate()
    }

    fun setSpan(span: Float) {
        // For example, maxAngle 360, maxProgress 100 and span 25 give 90 degrees. setMaxAngle and
        // setMaxProgress do not recompute spanAngle, so they must be called before setSpan to
        // affect the drawn progress.
        spanAngle = maxAngle / maxProgress * span
        invalidate()
    }

    fun setStartAngle(angle: Float) {
        startAngle = angle
        invalidate()
    }

    fun setMaxAngle(angle: Float) {
        // The background track changes at once, but the progress arc keeps its old spanAngle until
        // setSpan is called again.
        maxAngle = angle
        invalidate()
    }

    fun setMaxProgress(progress: Int) {
        maxProgress = progress
        invalidate()
    }

    fun setRounded(rounded: Boolean) {
        progressPaint.strokeCap = if (rounded) {
            Paint.Cap.ROUND
        } else {
            Paint.Cap.BUTT
        }
        invalidate()
    }
}
