/*
 * Gives androidplot a list of floats as an XY series, filled with 120 zeros on first use; y is the
 * stored value and lockingHandler is carried for writers.
 */
package com.galdenix.wifi.ui.meldaro.livemotion.graph

import com.androidplot.xy.XYSeries
import graphview.LockingHandler

class DynamicPlotSeries(
    val lockingHandler: LockingHandler
): XYSeries {
    // Fixed-length buffer of 120 points, all starting at zero.
    val data: MutableList<Float> by lazy {
        val buffer = ArrayList<Float>(120)
        for (i in 0 until 120) {
            buffer.add(0f)
        }
        buffer
    }

    override fun getTitle(): String {
        return ""
    }

    override fun size(): Int {
        return data.size
    }

    override fun getX(index: Int): Number {
        // The slot position is the x value, so x runs from 0 to size()-1.
        return index
    }

    override fun getY(index: Int): Number {
        return data[index]
    }
}
