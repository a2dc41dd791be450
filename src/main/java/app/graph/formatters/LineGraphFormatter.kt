/*
 * Line-series formatter that takes its paint defaults from an XML resource and gives the plot a
 * RoundedPointRenderer configured with its fill color, line color and stroke width.
 */
package app.graph.formatters

import android.content.Context
import com.androidplot.ui.SeriesRenderer
import com.androidplot.xy.LineAndPointFormatter
import com.androidplot.xy.XYPlot
import com.plumewifi.plume.R
import app.chart.renderer.RoundedPointRenderer

class LineGraphFormatter(
    context: Context,
    private val fillColor: Int,
    private val lineColor: Int,
    private val strokeWidth: Float
) : LineAndPointFormatter(context, R.xml.graph_formatter_default_configuration) {

    public override fun doGetRendererInstance(plot: XYPlot): SeriesRenderer<*, *, *> {
        return RoundedPointRenderer(
            plot,
            fillColor,
            lineColor,
            strokeWidth
        )
    }

    /**
     * Must name the class that doGetRendererInstance returns, since the plot matches series to
     * renderers by this class.
     */
    override fun getRendererClass(): Class<out SeriesRenderer<*, *, *>> {
        return RoundedPointRenderer::class.java
    }
}
