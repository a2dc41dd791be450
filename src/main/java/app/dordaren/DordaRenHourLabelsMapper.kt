/*
 * Builds 25 hour-axis labels, for hours 0 through 24, for the motion summary chart. Hours on the
 * 12-hour marks are always labelled, and other hours get a label only when motion or offline data
 * is non-zero near them. The constructor flag chooses between 24-hour text and 12-hour am/pm text.
 */
package app.dordaren

import app.common.mapper2.UiMapper
import veltetra.DordaRenSummaryPresentationModel as DordaRenSummaryModel

class DordaRenHourLabelsMapper(private val is24HourFormat: Boolean) :
    UiMapper<DordaRenSummaryModel, List<String>>() {

    override fun mapInput(input: DordaRenSummaryModel): List<String> = input.map()

    fun DordaRenSummaryModel.map(): List<String> {
        val hourLabels = mutableListOf<String>()
        (0..24).forEach { item ->
            val atHomeSeries = motionDetectionWhileAtHomeSeries.toList()
            val whileAwaySeries = motionDetectionWhileAwaySeries.toList()
            val offlineValues = offlineSeries.toList()
            // An hour gets a label when there is a non-zero value at it or at the next hour;
            // the offline series is read at the same hour in both groups.
            val hasMotion = if (item < 24 && motionDetectionWhileAtHomeSeries.isNotEmpty()) {
                val currentHour = listOf(atHomeSeries[item], whileAwaySeries[item], offlineValues[item])
                val nextHour = listOf(atHomeSeries[item + 1], whileAwaySeries[item + 1], offlineValues[item])
                currentHour.any { it != 0f } || nextHour.any { it != 0f }
            } else {
                false
            }
            hourLabels.add(
                when {
                    is24HourFormat -> when {
                        item == 0 -> "00"
                        item % 12 == 0 -> item.toString()
                        hasMotion.not() -> ""
                        item < 10 -> "0$item"
                        else -> item.toString()
                    }

                    // In 12-hour mode both ends of the axis read "12 am"; for example, hour 15
                    // with data gives "3" with no suffix.
                    item % 12 == 0 -> when (item) {
                        0 -> "12 am"
                        24 -> "12 am"
                        12 -> "12 pm"
                        else -> ""
                    }

                    hasMotion -> (if (item < 12) item else item - 12).toString()
                    else -> ""
                }
            )
        }
        return hourLabels
    }
}
