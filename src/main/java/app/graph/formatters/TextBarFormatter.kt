/*
 * Gradient bar formatter with fixed label settings that builds a LabelledBarRenderer. vertical is
 * false, so createShader spans 0 to each bar's height. The renderer's group width comes from
 * barGroupWidth.
 */
package app.graph.formatters

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import com.androidplot.xy.BarRenderer
import com.androidplot.xy.XYPlot
import com.galdenix.common.ui.graph.extensions.RoundedBarEnd
import app.chart.renderer.LabelledBarRenderer

class TextBarFormatter(
    val barWidth: Float,
    val barGroupWidth: Float,
    val barOrientationType: BarRenderer.BarOrientation,
    gradientColors: IntArray,
) : GradientBarFormatter(
    gradientColors = gradientColors,
    borderColor = 0,
    marginLeft = 0f,
    marginRight = 0f,
    vertical = false
) {
    /**
     * These label and rounding values are vals with fixed initializers, so every instance carries
     * the same settings and callers cannot change them.
     */
    val roundedBarEnd = RoundedBarEnd.BOTH
    val label: CharSequence = ""
    val labelOffset = 0f
    val labelColor = Color.TRANSPARENT
    val labelTypeface: Typeface? = null
    val labelTextAlignment = Paint.Align.CENTER

    /**
     * This block must stay after labelTextAlignment's declaration, because Kotlin runs
     * initializers in order and would otherwise read the property before it is set.
     */
    init {
        // Text drawn with fillPaint is centered on its x coordinate.
        fillPaint.textAlign = labelTextAlignment
    }

    public override fun doGetRendererInstance(xyPlot: XYPlot): LabelledBarRenderer {
        return LabelledBarRenderer(xyPlot).apply {
            setBarGroupWidth(BarRenderer.BarGroupWidthMode.FIXED_WIDTH, barGroupWidth)
            setBarOrientation(barOrientationType)
        }
    }

    public override fun getRendererClass(): Class<LabelledBarRenderer> {
        return LabelledBarRenderer::class.java
    }
}
