/*
 * Draws a gauge made of tick marks on an arc, optional numeric labels at four angles, and a
 * gradient-filled sweep whose length follows an animated value. updateGeometry works out the
 * centre, radius and tick spacing from the view size and the label text widths. redrawBitmaps then
 * paints the parts that stay fixed (glow, labels, ticks) into textBitmap. onDraw repaints only the
 * sweep into arcBitmap and draws both bitmaps, sweep first. updateGeometry must run before
 * redrawBitmaps because the bitmaps are drawn from the centre and radius it sets, and onLayout,
 * setValues and showLabels call them in that order.
 */
package com.galdenix.residential.ui.device.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.SweepGradient
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import com.plumewifi.plume.R
import app.parsing.ArcViewAnimationListener
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

class ArcView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs, 0) {
    private var showLabels: Boolean

    /**
     * Stores the target of the latest animateTo. Only the top is clamped, so a target below the
     * first label passes to the animator unchanged and is clamped later in onDraw.
     */
    var endValue: Float = 0f
        set(endValue) {
            // Values above the top label are clamped to it.
            field = if (endValue > labelValues[3]) labelValues[3] else endValue
        }

    private val maxValue: Float
        get() = labelValues[3]

    private var animator: ValueAnimator? = null

    private var downloadArc = false
    /**
     * Keeps the unclamped target, so isOverMax can still see a target above the top label even
     * though endValue never exceeds it.
     */
    var desiredValue = 0f
        private set

    private var centerX = 0f
    private var centerY = 0f

    /**
     * Half the smaller side of the content area, set in updateGeometry.
     */
    private var radius = 0f

    /**
     * Stays false until the first animateTo, so until then onDraw shows only the labels and ticks.
     */
    private var hasArc = false
    /**
     * Holds only the value sweep, which is cleared and repainted on every onDraw. textBitmap holds
     * the parts that change only on relayout or label changes.
     */
    private var arcBitmap: Bitmap? = null
    private var textBitmap: Bitmap? = null

    private val arcPaint: Paint
    private val tickPaint: Paint
    private val clearPaint: Paint
    private val textPaint: Paint
    private val shadowPaint: Paint

    /**
     * Start and end of the tick scale in radians, as passed to cos and sin. updateGeometry divides
     * their span by the radius to space the ticks.
     */
    private val startAngle = 2.356194490192345
    private val endAngle = 7.0685834705770345

    private var tickStep = 100.0
    /**
     * Ticks run from this fraction of the radius out to the full radius, and onDraw clears the
     * sweep inside the same fraction, so the sweep fills exactly the tick band.
     */
    private val tickLengthRatio: Double = 80.0 / 100.0 // 0.8

    private val startColor: Int
    private val endColor: Int

    /**
     * Sweep angle for each entry of labelValues, by index. onDraw interpolates between
     * neighbouring entries, so each label segment can cover a different span of arc.
     */
    private val arcAngles = doubleArrayOf(2.356194490192345, 4.71238898038469, 6.283185307179586, 7.0685834705770345)

    /**
     * Angles where the four labels are anchored on the circle of radius `radius`; they are used
     * only for text positions.
     */
    private val labelAngles = doubleArrayOf(2.466150233067988, 4.71238898038469, 6.220353454107791, 6.927211801165494)
    private val labelValues: FloatArray

    private val angleScale = 2f

    /**
     * Starts at the default top label value, so with default labels the first animateTo begins
     * from a full sweep.
     */
    private var value: Float = 150f

    val currentValue: Float
        get() = value

    private var animDuration = 2000

    private val labelPadding: Int
    private val glowWidth: Int

    /**
     * Colour stops for the glow ring drawn behind the download arc, paired by index with
     * glowPositions.
     */
    private val glowColors = intArrayOf(0, 0x06000000, 0x20000000, 0, 0)
    private val glowPositions = floatArrayOf(0f, 1 / 6f, 1 / 3f, 1 / 2f, 1f)

    /**
     * Width and height of the content area returned by computeSize.
     */
    class ArcSize(var width: Int, var height: Int)

    init {
        labelValues = floatArrayOf(0f, 50f, 100f, 150f)

        arcPaint = Paint()
        arcPaint.color = -0x10000
        arcPaint.isDither = true
        arcPaint.isAntiAlias = true

        startColor = ContextCompat.getColor(context, R.color.speedtest_start)
        endColor = ContextCompat.getColor(context, R.color.speedtest_end)

        arcPaint.setShader(SweepGradient(centerX, centerY, startColor, endColor))

        tickPaint = Paint()
        tickPaint.setStrokeWidth(helper.dpToPx(1.7f, context))
        tickPaint.color = 0x1A000000
        tickPaint.isAntiAlias = true

        clearPaint = Paint()
        clearPaint.color = 0
        // CLEAR mode makes anything drawn with this paint erase pixels to transparent, which both
        // bitmaps rely on to punch out an inner circle.
        clearPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        clearPaint.isAntiAlias = true

        textPaint = Paint()
        textPaint.color = -0x1000000
        textPaint.setTextSize(helper.dpToPx(14f, context))
        textPaint.isAntiAlias = true
        textPaint.isSubpixelText = true
        textPaint.setTextAlign(Paint.Align.CENTER)

        // Gap between the arc and its labels; computeSize also subtracts it once per side.
        labelPadding = helper.dpToPx(12f, context).toInt()
        glowWidth = helper.dpToPx(2f, context).toInt()

        val shadowShader = SweepGradient(centerX, centerY, glowColors, glowPositions)
        shadowPaint = Paint()
        shadowPaint.setShader(shadowShader)
        shadowPaint.isDither = true
        shadowPaint.isAntiAlias = true

        helper.dpToPx(10f, context)

        showLabels = false
    }

    /**
     * Recomputes the centre, radius and tick step from the current size. centerX is reset to 0
     * first because computeSize shifts it left by labelPadding. With width 400 and content width
     * 300, centerX becomes -labelPadding + 150 + 50, which is 200 minus labelPadding.
     */
    private fun updateGeometry() {
        centerX = 0f
        centerY = 0f
        val size = computeSize(getWidth(), getHeight())
        val contentWidth: Int = size.width
        val contentHeight: Int = size.height
        centerX += contentWidth / 2 + (getWidth() - contentWidth) / 2
        // the label space sits above the arc, so the arc is placed at the bottom
        centerY += contentHeight / 2 + (getHeight() - contentHeight)
        val ctx = context
        if (!downloadArc) {
            // Outside download mode the centre drops by a further 2 dp.
            centerY += helper.dpToPx(2f, ctx).toInt()
        }
        radius = (min(contentWidth, contentHeight) / 2).toFloat()
        // The span is split into radius / angleScale intervals: for radius 100 the step is the
        // span divided by 50, giving about 51 ticks.
        tickStep = (endAngle - startAngle) / radius * angleScale
        // The gradients are rebuilt here because the ones made in init are centred on (0,0) before
        // any size is known.
        arcPaint.setShader(SweepGradient(centerX, centerY, startColor, endColor))
        shadowPaint.setShader(SweepGradient(centerX, centerY, glowColors, glowPositions))
    }

    /**
     * Records the target, then animates value from its current figure to the clamped endValue with
     * a decelerating curve over duration ms. Any running animator is cancelled first so it stops
     * driving the view. If value already equals the target, nothing new starts. Each frame goes to
     * an ArcViewAnimationListener built with this view.
     */
    fun animateTo(value: Float, duration: Int) {
        desiredValue = value
        endValue = value
        animDuration = duration
        hasArc = true
        if (this.value != endValue) {
            if (animator != null) {
                animator!!.cancel()
            }
            animator = ValueAnimator()
            animator = ValueAnimator.ofFloat(this.value, endValue)
            animator!!.interpolator = DecelerateInterpolator()
            animator!!.duration = animDuration.toLong()
            animator!!.addUpdateListener(ArcViewAnimationListener(this))
            animator!!.start()
        }
    }

    /**
     * Rebuilds both bitmaps at the view's size. If either side is below 1 px it returns with the
     * old arc bitmap already recycled, so onDraw draws nothing.
     */
    private fun redrawBitmaps() {
        arcBitmap?.recycle()
        var width: Int = getWidth()
        if (width < 1) {
            return
        }
        var height: Int = getHeight()
        if (height < 1) {
            return
        }
        arcBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        textBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // Everything below is painted once into textBitmap: the glow, the labels and the ticks.
        val tmpCanvas = Canvas(textBitmap!!)
        tmpCanvas.drawColor(0, PorterDuff.Mode.CLEAR)
        if (showLabels) {
            if (downloadArc) {
                tmpCanvas.save()
                // The glow is a filled 270-degree wedge reaching three glowWidths past the radius.
                // Clearing the circle at two glowWidths leaves a ring one glowWidth wide around
                // the arc.
                tmpCanvas.rotate(135f, centerX, centerY)
                tmpCanvas.drawArc(RectF(centerX - radius - glowWidth * 3, centerY - radius - glowWidth * 3, centerX + radius + glowWidth * 3, centerY + radius + glowWidth * 3), 0f, 270f, true, shadowPaint)
                tmpCanvas.restore()
                tmpCanvas.drawCircle(centerX, centerY, radius + glowWidth * 2, clearPaint)
            }
            // Value 0
            var rect: Rect = Rect()
            var label = helper.formatValue(labelValues[0])
            textPaint.getTextBounds(label, 0, label.length, rect)
            var x = (centerX + radius * cos(labelAngles[0])).toFloat()
            var y = (centerY + radius * sin(labelAngles[0])).toFloat()
            // Download mode puts the first label left of its anchor and below it (ascent is
            // negative). The other mode puts it to the right and above.
            if (downloadArc) {
                tmpCanvas.drawText(label, x - rect.width() / 2 - labelPadding, y - textPaint.ascent(), textPaint)
            } else {
                tmpCanvas.drawText(label, x + (rect.width() * 1.5).toFloat() + labelPadding, y + textPaint.ascent(), textPaint)
            }
            // Value 1
            rect = Rect()
            label = helper.formatValue(labelValues[1])
            textPaint.getTextBounds(label, 0, label.length, rect)
            x = (centerX + radius * cos(labelAngles[1])).toFloat()
            y = (centerY + radius * sin(labelAngles[1])).toFloat()
            if (downloadArc) {
                tmpCanvas.drawText(label, x, (y - textPaint.descent() - labelPadding / 3 * 2), textPaint)
            } else {
                tmpCanvas.drawText(label, x, (y + textPaint.descent() + (labelPadding * 2.5).toFloat()), textPaint)
            }
            // Value 2
            if (downloadArc) {
                rect = Rect()
                label = helper.formatValue(labelValues[2])
                textPaint.getTextBounds(label, 0, label.length, rect)
                x = (centerX + radius * cos(labelAngles[2])).toFloat()
                y = (centerY + radius * sin(labelAngles[2])).toFloat()
                tmpCanvas.drawText(label, x + rect.width() / 2 + labelPadding, y - textPaint.ascent() / 2, textPaint)
            }
            // Value 3
            rect = Rect()
            label = helper.formatValue(labelValues[3])
            textPaint.getTextBounds(label, 0, label.length, rect)
            x = (centerX + radius * cos(labelAngles[3])).toFloat()
            y = (centerY + radius * sin(labelAngles[3])).toFloat()
            if (downloadArc) {
                tmpCanvas.drawText(label, x + rect.width() / 2 + labelPadding, y - textPaint.ascent(), textPaint)
            } else {
                tmpCanvas.drawText(label, x - rect.width() - labelPadding, y + textPaint.ascent(), textPaint)
            }
        }

        var a = startAngle
        // The tickStep check guards against an infinite loop when the view is smaller than its
        // labels, which makes the radius and the step negative.
        while (a <= endAngle && tickStep > 0.0) {
            // Each tick is a radial line from tickLengthRatio of the radius out to the full radius
            // at angle a.
            val xStart = centerX + radius * cos(a)
            val yStart = centerY + radius * sin(a)
            val xEnd = centerX + radius * cos(a) * tickLengthRatio
            val yEnd = centerY + radius * sin(a) * tickLengthRatio
            tmpCanvas.drawLine(xEnd.toFloat(), yEnd.toFloat(), xStart.toFloat(), yStart.toFloat(), tickPaint)
            a += tickStep
        }
    }

    /**
     * Clears arcBitmap and, once animateTo has run, paints the sweep for the clamped value, then
     * draws the label bitmap over it. Nothing is drawn while arcBitmap is missing or recycled.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (arcBitmap == null || arcBitmap!!.isRecycled()) {
            return
        }
        val arcCanvas = Canvas(arcBitmap!!)
        arcCanvas.drawColor(0, PorterDuff.Mode.CLEAR)

        if (hasArc) {
            var value = this.value
            val max = labelValues[3]
            if (value > max) {
                value = max
            }
            if (value < labelValues[0]) {
                value = labelValues[0]
            }
            arcCanvas.save()
            arcCanvas.rotate(45f, centerX, centerY)
            var angle = 0
            val arcBounds = RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius)
            var i = 0
            val N = labelValues.size - 1
            // Finds the label segment that holds value and interpolates. With labels 0, 50, 100,
            // 150 and value 75, i is 1 and fraction is 0.5, so the sweep ends halfway between
            // arcAngles[1] and arcAngles[2]. Subtracting startAngle and converting to degrees
            // gives the sweep length. A value in no segment, such as NaN, keeps angle at 0.
            while (i < N) {
                if (value >= labelValues[i] && value <= labelValues[i + 1]) {
                    val fraction = (value - labelValues[i]) / (labelValues[i + 1] - labelValues[i])
                    angle = ((arcAngles[i] + abs(arcAngles[i + 1] - arcAngles[i]).toFloat() * fraction - startAngle) / Math.PI * 180).toInt()
                    break
                }
                i++
            }

            // Draws a filled wedge from the centre; the circle cleared next hollows it out to the
            // tick band.
            arcCanvas.drawArc(arcBounds, -270f, angle.toFloat(), true, arcPaint)
            arcCanvas.restore()
            arcCanvas.drawCircle(centerX, centerY, (radius * tickLengthRatio).toFloat(), clearPaint)
        }
        canvas.drawBitmap(arcBitmap!!, 0f, 0f, null)
        canvas.drawBitmap(textBitmap!!, 0f, 0f, null)
    }

    /**
     * Reads only the offered sizes, not the spec modes, and trims the side that would leave the
     * content area non-square. If computeSize gives 300 x 250 from 400 x 300, newSize is 250 and
     * the view measures 350 x 300.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        val contentSize = computeSize(width, height)
        val newSize = min(contentSize.width, contentSize.height)
        setMeasuredDimension(width + newSize - contentSize.width, height + newSize - contentSize.height)
    }

    /**
     * The content width is the parent width minus the first and last label widths and one padding
     * per side. The content height adds the text ascent (negative, so it subtracts) and takes off
     * one padding. The method also moves centerX left by labelPadding.
     */
    private fun computeSize(parentWidth: Int, parentHeight: Int): ArcSize {
        val rect = Rect()
        var text = helper.formatValue(labelValues[0])
        textPaint.getTextBounds(text, 0, text.length, rect)
        val leftShift = rect.width()
        text = helper.formatValue(labelValues[3])
        textPaint.getTextBounds(text, 0, text.length, rect)
        val rightShift = rect.width()
        centerX -= labelPadding.toFloat()
        text = helper.formatValue(labelValues[1])
        textPaint.getTextBounds(text, 0, text.length, rect)
        val topShift = textPaint.ascent().toInt()
        return ArcSize(parentWidth - leftShift - labelPadding - rightShift - labelPadding, parentHeight + topShift - labelPadding)
    }

    /**
     * Compares the stored unclamped target with the current top label.
     */
    fun isOverMax(): Boolean {
        return desiredValue > maxValue
    }

    fun reset() {
        animateTo(0f, 1000)
    }

    /**
     * Replaces the upper three labels and pins the first at 0. Geometry is redone because label
     * widths change the content size. onDraw finds a segment for a value only when the labels
     * ascend.
     */
    fun setValues(value1: Float, value2: Float, value3: Float) {
        labelValues[0] = 0f
        labelValues[1] = value1
        labelValues[2] = value2
        labelValues[3] = value3
        updateGeometry()
        redrawBitmaps()
    }

    fun showLabels() {
        showLabels = true
        updateGeometry()
        redrawBitmaps()
        invalidate()
    }

    fun animateToValue(value: Float) {
        animateTo(value, 350)
    }

    /**
     * The bitmaps are sized to the view, so both are rebuilt on every layout pass.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        updateGeometry()
        redrawBitmaps()
    }

    fun setClearColor(color: Int) {
        clearPaint.setColor(color)
    }

    /**
     * Only turning download mode off shrinks the text to 10 dp; turning it on keeps the current
     * size. Either change shows once updateGeometry and redrawBitmaps next run.
     */
    fun setDownloadArc(download: Boolean) {
        downloadArc = download
        if (!download) {
            val ctx = context
            textPaint.setTextSize(helper.dpToPx(10f, ctx))
        }
    }

    fun setTextColor(textColor: Int) {
        textPaint.setColor(textColor)
    }

    fun setTextSize(textSize: Int) {
        textPaint.setTextSize(textSize.toFloat())
    }

    fun setTypeface(tf: Typeface?) {
        textPaint.setTypeface(tf)
    }

    /**
     * Sets the drawn value without clamping or invalidating; onDraw clamps it to the label range.
     */
    fun setValue(value: Float) {
        this.value = value
    }

    companion object {
        private val helper = DisplayMetricsHelper()
    }

    internal class DisplayMetricsHelper {
        /**
         * Whole numbers print without a fractional part, so 50f gives "50"; others use
         * Float.toString, so 12.5f gives "12.5".
         */
        fun formatValue(value: Float): String {
            if (value % 1 == 0f) {
                return value.toInt().toString() + ""
            } else {
                return java.lang.Float.toString(value)
            }
        }

        /**
         * Scales by densityDpi over the 160 dpi baseline: at 480 dpi, 2 dp gives 6 px.
         */
        fun dpToPx(dp: Float, context: Context): Float {
            return context.getResources().getDisplayMetrics().densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT * dp
        }
    }
}
