/*
 * Builds an alpha-scaling series from a nested list: each inner element becomes a point at (outer
 * index, inner index), and the element values, flattened in that same order, are passed along as a
 * second list.
 */
package app.chart

import com.androidplot.xy.SimpleXYSeries
import app.plot.animation.AlphaScalingSeries

class NestedNumberListToChartDataMapper {

    fun toNestedChartData(input: List<List<Number>>): AlphaScalingSeries {
        val series = SimpleXYSeries("")
        val disconnectedPoints = mutableListOf<Number>()
        val actualDisconnectedPoints = mutableListOf<List<Boolean>>()
        for (z in input.indices) {
            val subList = mutableListOf<Boolean>()
            for (y in input[z].indices) {
                // Example: input [[5, 7], [9]] gives points (0,0), (0,1), (1,0) and values [5, 7,
                // 9].
                series.addLast(z, y)
                subList.add(disconnectedPoints.add(input[z][y]))
            }
            actualDisconnectedPoints.add(subList)
        }
        return AlphaScalingSeries(series, disconnectedPoints.toList())
    }

}
