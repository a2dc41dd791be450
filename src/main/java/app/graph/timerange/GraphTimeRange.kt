/*
 * Gives graphs one shape for their time axis: each subclass fixes a label count, a span, an offset
 * and a label source, and supplies a label line-height dimension from resources. The
 * three-argument constructor takes the count and span and sets the offset to zero. The
 * one-argument constructor, used by LastWeek, fixes 22 labels, span 21 and offset 0.5. Subclasses
 * differ mainly in how they build their TimeRangeLabels from the time zone, end time, 24-hour flag
 * or day offset.
 */
package app.graph.timerange

import android.content.res.Resources
import chart.timelabels.TimeRangeLabels
import com.plumewifi.plume.R
import java.util.Calendar
import java.util.TimeZone

/*
This class acts as a wrapper so there is a common interface between different time options for the graphs
 */
abstract class GraphTimeRange {
    val labelCount: Int
    val labelSpan: Int
    val labelOffset: Double
    val labels: ArrayList<String>

    constructor(labelCount: Int, labelSpan: Int, labels: TimeRangeLabels) {
        this.labelCount = labelCount
        this.labelSpan = labelSpan
        labelOffset = 0.0
        // The labels are the first labelCount entries. The cast throws ClassCastException unless
        // firstLabels returns an ArrayList.
        this.labels = labels.firstLabels(labelCount) as ArrayList<String>
    }

    constructor(labels: TimeRangeLabels) {
        labelCount = 22
        labelSpan = 21
        // Only this constructor gives a nonzero offset.
        labelOffset = 0.5
        this.labels = labels.firstLabels(22) as ArrayList<String>
    }

    abstract fun getLabelLineHeight(resources: Resources): Float

    /**
     * The default label container is built from the timeZone parameter, so passing only a zone
     * keeps the labels in that zone. Both properties take part in data class equality.
     */
    data class Last12Months(
        private val timeZone: TimeZone = TimeZone.getDefault(),
        val labelsContainer: TimeRangeLabels.Last12Months = TimeRangeLabels.Last12Months(timeZone)
    ) : GraphTimeRange(13, 13, labelsContainer) {
        val labelMap = labelsContainer.shortMonthLabels
        override fun getLabelLineHeight(resources: Resources): Float =
                resources.getDimension(R.dimen.graph_default_multiline_date_label_line_height)
    }

    data class Last30Days(
        private val timeZone: TimeZone = TimeZone.getDefault(),
        val endTimeMilliseconds: Long = Calendar.getInstance(UtcZone.UTC).timeInMillis,
        val labelContainer: TimeRangeLabels.Last30Days = TimeRangeLabels.Last30Days(timeZone, endTimeMilliseconds)
    ) : GraphTimeRange(32, 32, labelContainer) {
        val labelMap = labelContainer.allLabels

        override fun getLabelLineHeight(resources: Resources): Float =
            resources.getDimension(R.dimen.graph_default_multiline_date_label_line_height)
    }

    /**
     * As an object, its labels are built once at first use with the default zone at that time.
     */
    object Last7Days : GraphTimeRange(7, 7, TimeRangeLabels.Last7Days(0, TimeZone.getDefault(), 1)) {
        override fun getLabelLineHeight(resources: Resources): Float =
            resources.getDimension(R.dimen.graph_default_multiline_date_label_line_height)
    }

    /**
     * There are no defaults here, so callers must give both the 24-hour flag and the zone.
     */
    data class LastOneDay(
        private val use24hFormat: Boolean,
        val timeZone: TimeZone
    ) : GraphTimeRange(25, 25, TimeRangeLabels.LastOneDay(timeZone, use24hFormat)) {
        override fun getLabelLineHeight(resources: Resources): Float =
            resources.getDimension(R.dimen.graph_default_multiline_time_label_line_height)
    }

    data class LastWeek(
        private val timeZone: TimeZone = TimeZone.getDefault(),
        val numberOfDaysOffset: Int = 0
    ) : GraphTimeRange(TimeRangeLabels.Last7Days(2, timeZone, numberOfDaysOffset)) {
        override fun getLabelLineHeight(resources: Resources): Float =
            resources.getDimension(R.dimen.graph_default_multiline_date_label_line_height)
    }

    /**
     * The labels come from OneDay() with no arguments. use24hFormat and timeZone only affect
     * equality and copy.
     */
    data class Today(
        val use24hFormat: Boolean = false,
        private val timeZone: TimeZone = TimeZone.getDefault()
    ) : GraphTimeRange(25, 25, TimeRangeLabels.OneDay()) {
        override fun getLabelLineHeight(resources: Resources): Float =
            resources.getDimension(R.dimen.graph_default_multiline_time_label_line_height)
    }
}
