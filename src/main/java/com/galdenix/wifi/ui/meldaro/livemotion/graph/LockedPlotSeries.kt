/*
 * Wraps a DynamicPlotSeries so each new sample shifts its buffer as a sliding window under the
 * write lock, and attaches the series and handler to a plot.
 */
package com.galdenix.wifi.ui.meldaro.livemotion.graph

import com.androidplot.xy.XYPlot
import com.androidplot.xy.XYRegionFormatter
import com.androidplot.xy.XYSeriesFormatter

class LockedPlotSeries(val plotSeries: DynamicPlotSeries) {
    fun add(value: Float) {
        // Removes the oldest point at index 0 and appends the newest within one write, so 120
        // points stay 120.
        plotSeries.lockingHandler.write {
            plotSeries.data.removeAt(LiveMotionGraph.ZERO_INDEX)
            plotSeries.data.add(value)
        }
    }

    fun attachTo(plot: XYPlot, formatter: XYSeriesFormatter<XYRegionFormatter>) {
        plot.addSeries(plotSeries, formatter)
        plot.addListener(plotSeries.lockingHandler)
    }
}
