/*
 * Turns flat hourly history and state lists into a week summary: a maximum value plus five 7-by-24
 * grids, indexed by day and then by hour. Each cell reads position day*24+hour in both lists.
 * Motion grids copy the history value where the state matches. Binary grids hold 1 or 0. The
 * at-home no-motion grid also marks hours that have no state entry.
 */
package app.meldaro.mapper

import androidx.fragment.app.orZero
import mapper.DomainMapper
import wifimotiondata.MeldaRoHistoryItem as MeldaRoHistoryEntry
import app.motion.MeldaRoWeekSummaryDataModel
import wifimotionhistory.MeldaRoHistoryState as MeldaRoStateEntry
import com.galdenix.common.data.meldaro.model.MeldaRoStateTypeApiModel

internal class MeldaRoHeatmapMapper : DomainMapper<MeldaRoHeatmapMapper.MapperInput, MeldaRoWeekSummaryDataModel>() {

    data class MapperInput(
        val meldaRoHistory: List<MeldaRoHistoryEntry>,
        val meldaRoHistoryState: List<MeldaRoStateEntry>
    )

    override fun map(input: MapperInput): MeldaRoWeekSummaryDataModel {
        /**
         * Takes the largest value in the history; orZero() gives 0 when the history is empty.
         */
        val maximum = (input.meldaRoHistory.maxByOrNull { it.value }?.value).orZero()
        val motionDetectedWhileAtHomeSeries = buildMotionStateGrid(input, MeldaRoStateTypeApiModel.HOME_MOTION)
        /**
         * Example: with a state list of 100 entries, day 4 hour 5 (index 101) has no entry and
         * gets 1f, while an index holding AWAY gets 0f.
         */
        val motionNotDetectedWhileAtHomeSeries = (0 until 7).map { dayIndex ->
            (0 until 24).map { hourIndex ->
                val flatIndex = dayIndex * 24 + hourIndex
                when (input.meldaRoHistoryState.getOrNull(flatIndex)?.state == MeldaRoStateTypeApiModel.HOME_NO_MOTION) {
                    true -> 1f
                    // Hours without any state entry also count as no motion at home
                    false -> when (input.meldaRoHistoryState.getOrNull(flatIndex) != null) {
                        true -> 0f
                        false -> 1f
                    }
                }
            }
        }
        val motionDetectedWhileAwaySeries = buildMotionStateGrid(input, MeldaRoStateTypeApiModel.ALARM)
        val awaySeries = buildBinaryStateGrid(input, MeldaRoStateTypeApiModel.AWAY)
        val offlineSeries = buildBinaryStateGrid(input, MeldaRoStateTypeApiModel.OFF)
        return MeldaRoWeekSummaryDataModel(
            maximumWeekMotionValue = maximum,
            motionDetectedWhileAtHomeSeries = motionDetectedWhileAtHomeSeries,
            motionNotDetectedWhileAtHomeSeries = motionNotDetectedWhileAtHomeSeries,
            motionDetectedWhileAwaySeries = motionDetectedWhileAwaySeries,
            awaySeries = awaySeries,
            offlineSeries = offlineSeries
        )
    }

    /**
     * Hours that are missing or that do not match get 0f, so the grid always has 168 cells,
     * whatever the list lengths.
     */
    fun buildMotionStateGrid(
        input: MapperInput,
        targetState: MeldaRoStateTypeApiModel
    ): List<List<Float>> = (0 until 7).map { dayIndex ->
        (0 until 24).map { hourIndex ->
            val flatIndex = dayIndex * 24 + hourIndex
            val entry = when (input.meldaRoHistoryState.getOrNull(flatIndex)?.state == targetState) {
                // Unlike the state lookup, this index has no getOrNull, so the history must have
                // an entry at every index where the state matches.
                true -> input.meldaRoHistory[flatIndex].value
                false -> 0f
            }
            entry
        }
    }

    fun buildBinaryStateGrid(
        input: MapperInput,
        targetState: MeldaRoStateTypeApiModel
    ): List<List<Float>> = (0 until 7).map { dayIndex ->
        (0 until 24).map { hourIndex ->
            val flatIndex = dayIndex * 24 + hourIndex
            // A missing state entry gives null, which never equals targetState, so hours without
            // an entry are 0f.
            when (input.meldaRoHistoryState.getOrNull(flatIndex)?.state) {
                targetState -> 1f
                else -> 0f
            }
        }
    }
}
