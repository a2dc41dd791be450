/*
 * Gradient bar formatter for selectable series: it builds a BoundedRoundedBarRenderer with a fixed
 * bar width and carries mutable state (bounds, highlightIndex, alpha) alongside the rounding
 * settings. updateSelection only records the chosen index; nothing here redraws the plot.
 */
package app.graph.formatters

import android.graphics.RectF
import com.androidplot.xy.BarRenderer
import com.androidplot.xy.XYPlot
import com.galdenix.common.ui.graph.extensions.RoundedBarEnd
import app.chart.renderer.BoundedRoundedBarRenderer

/**
 * Border color 0 is fully transparent ARGB. vertical defaults to false, so createShader spans 0 to
 * the bar's height.
 */
class RoundedGradientBarFormatter(
    val cornerRadius: Float,
    val roundedBarEnd: RoundedBarEnd = RoundedBarEnd.BOTH,
    private val barWidth: Float,
    private val barOrientationType: BarRenderer.BarOrientation = BarRenderer.BarOrientation.IN_ORDER,
    val startOffset: Float = 0f,
    gradientColors: IntArray,
    vertical: Boolean = false,
) : GradientBarFormatter(
    gradientColors = gradientColors,
    borderColor = 0,
    marginLeft = 0f,
    marginRight = 0f,
    vertical = vertical
), SelectableBarFormatter {
    var bounds = RectF()
    /**
     * Starts at -1, which no zero-based index equals.
     */
    var highlightIndex = -1

    override fun updateSelection(newSelectedIndex: Int) {
        // Stored as given, with no range check.
        highlightIndex = newSelectedIndex
    }

    var alpha = 1f

    public override fun doGetRendererInstance(xyPlot: XYPlot): BoundedRoundedBarRenderer {
        return BoundedRoundedBarRenderer(xyPlot).apply {
            setBarGroupWidth(BarRenderer.BarGroupWidthMode.FIXED_WIDTH, barWidth)
            setBarOrientation(barOrientationType)
        }
    }

    public override fun getRendererClass(): Class<BoundedRoundedBarRenderer> {
        return BoundedRoundedBarRenderer::class.java
    }
}
