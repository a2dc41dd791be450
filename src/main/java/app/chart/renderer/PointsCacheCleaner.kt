package app.chart.renderer

import com.androidplot.xy.LineAndPointFormatter
import com.androidplot.xy.XYSeries

/**
 * Removes series that are no longer registered with the plot from the renderer's points cache.
 */
internal class PointsCacheCleaner(
    private val renderer: RoundedPointRenderer
) : Runnable {
    override fun run() {
        val removeList: MutableSet<XYSeries> = HashSet()
        // The keys are copied so the cache can be checked without iterating the live key set.
        for (series in renderer.seriesPointsCaches.keys.toList()) {
            // A series is kept only while the plot's registry still holds it with a
            // LineAndPointFormatter.
            if (!renderer.plot.registry.contains(series, LineAndPointFormatter::class.java)) {
                removeList.add(series)
            }
        }
        for (series in removeList) {
            renderer.seriesPointsCaches.remove(series)
        }
    }
}
