/*
 * Builds today's chart summary from motion history values and their history states. map trims both
 * lists to a common length from the end and pads them, then derives per-state series by index, so
 * item i of every series belongs to the same slot.
 */
package app.meldaro.mapper

import androidx.fragment.app.orZero
import mapper.DomainMapper
import com.galdenix.common.data.meldaro.model.MeldaRoStateTypeApiModel
import kotlin.math.max
import wifimotiondata.MeldaRoHistoryItem
import app.motion.MeldaRoTodaySummaryDataModel
import wifimotionhistory.MeldaRoHistoryState

/**
 * Length the series are padded up to; inputs with more paired entries keep them all, since nothing
 * cuts the lists down.
 */
private const val ChartPointsCount = 24

class MeldaRoChartApiMapper :
    DomainMapper<MeldaRoChartApiMapper.MapperInput, MeldaRoTodaySummaryDataModel>() {
    override fun map(input: MapperInput): MeldaRoTodaySummaryDataModel {
        // Keep the latest entries of both lists at a matching count, then pad both series together.
        val meldaRoHistory = input.meldaRoHistory.subList(
            max(0, input.meldaRoHistory.size - input.meldaRoHistoryState.size),
            input.meldaRoHistory.size
        ).toMutableList()
        // meldaRoHistory already holds min(values, states) items, so this keeps that same count
        // from the end of the states. With 30 values and 20 states, both lists hold 20.
        val meldaRoHistoryState = input.meldaRoHistoryState.subList(
            max(0, input.meldaRoHistoryState.size - meldaRoHistory.size),
            input.meldaRoHistoryState.size
        ).toMutableList()
        // repeat does nothing for a negative count. In the example, 4 placeholder pairs with value
        // 0 and HOME_NO_MOTION are appended after the real data, giving 24 each.
        repeat(ChartPointsCount - meldaRoHistory.size) {
            meldaRoHistory.add(MeldaRoHistoryItem(0f, 0L))
            meldaRoHistoryState.add(
                MeldaRoHistoryState(
                    MeldaRoStateTypeApiModel.HOME_NO_MOTION,
                    0L
                )
            )
        }
        val data = MapperInput(
            meldaRoHistory = meldaRoHistory,
            meldaRoHistoryState = meldaRoHistoryState
        )
        // The maximum is taken over the full untrimmed history, so values dropped by trimming
        // still count. An empty history gives null, which goes through orZero.
        return MeldaRoTodaySummaryDataModel(
            maximumWeekMotionValue = (input.meldaRoHistory.maxByOrNull { it.value }?.value).orZero(),
            motionDetectionWhileAtHomeSeries = collectMotionValues(data, MeldaRoStateTypeApiModel.HOME_MOTION),
            awaySeries = collectStateFlags(
                input = data,
                MeldaRoStateTypeApiModel.ALARM,
                MeldaRoStateTypeApiModel.AWAY
            ),
            motionDetectionWhileAwaySeries = collectMotionValues(data, MeldaRoStateTypeApiModel.ALARM),
            offlineSeries = collectStateFlags(data, MeldaRoStateTypeApiModel.OFF),
        )
    }

    /**
     * Reads values by the state list's index, which relies on the history being at least as long,
     * as map ensures. States [HOME_MOTION, AWAY] with values [3, 5] give [3, 0].
     */
    fun collectMotionValues(
        input: MapperInput,
        checkedState: MeldaRoStateTypeApiModel
    ): Collection<Float> = mutableListOf<Float>().apply {
        input.meldaRoHistoryState.forEachIndexed { index, stateItem ->
            if (checkedState == stateItem.state) {
                add(input.meldaRoHistory[index].value)
            } else {
                add(0F)
            }
        }
    }

    /**
     * Emits 1 where a slot's state is any of checkedStates and 0 otherwise.
     */
    fun collectStateFlags(
        input: MapperInput,
        vararg checkedStates: MeldaRoStateTypeApiModel
    ): Collection<Float> = mutableListOf<Float>().apply {
        input.meldaRoHistoryState.forEach {
            if (it.state in checkedStates) {
                add(1F)
            } else {
                add(0F)
            }
        }
    }

    data class MapperInput(
        val meldaRoHistory: List<MeldaRoHistoryItem>,
        val meldaRoHistoryState: List<MeldaRoHistoryState>
    )
}
