package timerange

import android.text.format.DateUtils
import chart.timelabels.LabelProvider

/**
 * The 30-day outage graph's value axis is the time of day, from midnight to midnight, labelled
 * every eight hours.
 */
object TimeLabelFormat {

    data class Config(val is24hFormat: Boolean) {
        val rangeMax: Long = DateUtils.DAY_IN_MILLIS
        val labels: List<String> = LabelProvider.EightAmFourPmDayLabels(is24hFormat).firstLabels(HOURS)
    }

    private const val HOURS = 24
}
