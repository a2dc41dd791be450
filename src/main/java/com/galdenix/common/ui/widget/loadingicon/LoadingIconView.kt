/*
 * Draws a rounded, stroked arc that starts at the top and sweeps clockwise, in proportion to
 * progress. The arc is inset so the stroke stays inside the view's bounds.
 */
package com.galdenix.common.ui.widget.loadingicon

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A ring around an icon whose drawn arc is [progress] out of [maxProgress]; callers set progress and
 * invalidate.
 */
class LoadingIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Changing either value does not redraw by itself.
     */
    var maxProgress: Float = DEFAULT_MAX_PROGRESS

    var progress: Float = 0f

    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // The width is 3 dp converted to pixels; at density 2 that is 6 px.
        strokeWidth = STROKE_WIDTH_DP * resources.displayMetrics.density
        strokeCap = Paint.Cap.ROUND
        color = context.getColor(android.R.color.holo_red_light)
    }

    /**
     * Reused on every draw, so onDraw allocates nothing.
     */
    private val arcBounds = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A stroke is centred on its path, so insetting by half its width keeps the whole ring
        // visible.
        val inset = arcPaint.strokeWidth / 2
        arcBounds.set(inset, inset, width - inset, height - inset)
        // For example, progress 25 of 100 gives 0.25, a 90-degree sweep. Progress 150 clamps to
        // 360, and a negative value clamps to 0.
        val sweep = FULL_CIRCLE * (progress / maxProgress).coerceIn(0f, 1f)
        canvas.drawArc(arcBounds, START_ANGLE, sweep, false, arcPaint)
    }

    companion object {
        const val DEFAULT_MAX_PROGRESS = 100f
        private const val STROKE_WIDTH_DP = 3f
        /**
         * Angle 0 points right, so -90 starts the arc at twelve o'clock.
         */
        private const val START_ANGLE = -90f
        private const val FULL_CIRCLE = 360f
    }
}
