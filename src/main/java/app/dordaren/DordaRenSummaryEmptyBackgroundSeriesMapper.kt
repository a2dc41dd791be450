/*
 * Builds a background mask the length of the away series: each hour gets 1 when both its away and
 * offline values are zero, and 0 otherwise.
 */
package app.dordaren

import app.common.mapper2.UiMapper
import veltetra.DordaRenSummaryPresentationModel as DordaRenSummaryModel

class DordaRenSummaryEmptyBackgroundSeriesMapper : UiMapper<DordaRenSummaryModel, List<Float>>() {
    override fun mapInput(input: DordaRenSummaryModel): List<Float> = input.map()

    fun DordaRenSummaryModel.map(): List<Float> {
        val newList = mutableListOf<Float>()
        val awaySeries = awaySeries.toList()
        val offlineSeries = offlineSeries.toList()

        awaySeries.forEachIndexed { index, _ ->
            newList.add(if (awaySeries.getOrNull(index) == 0f && offlineSeries.getOrNull(index) == 0f) 1f else 0f)
        }

        return newList
    }
}
