/*
 * Styles bars with one color for both fill and border, and builds a SimpleBarRenderer that draws
 * them in order, with no gap between bar groups.
 */
package app.graph.formatters

import com.androidplot.xy.BarFormatter
import com.androidplot.xy.BarRenderer
import com.androidplot.xy.XYPlot
import app.chart.renderer.SimpleBarRenderer

class SolidBarFormatter(
    color: Int,
    marginBottom: Float,
) : BarFormatter() {

    init {
        fillPaint.color = color
        borderPaint.color = color
        setMarginBottom(marginBottom)
    }

    public override fun doGetRendererInstance(xyPlot: XYPlot): SimpleBarRenderer {
        return SimpleBarRenderer(xyPlot).apply {
            // FIXED_GAP with 0 makes the renderer size the bars so that adjacent groups touch,
            // instead of using a set width.
            setBarGroupWidth(
                BarRenderer.BarGroupWidthMode.FIXED_GAP, 0f
            )
            setBarOrientation(BarRenderer.BarOrientation.IN_ORDER)
        }
    }

    public override fun getRendererClass(): Class<SimpleBarRenderer> {
        return SimpleBarRenderer::class.java
    }
}
