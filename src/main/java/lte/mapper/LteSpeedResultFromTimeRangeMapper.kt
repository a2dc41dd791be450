/*
 * Infers the state of the latest speed check from three inputs: when the check was started, when
 * the newest result began, and the current time.
 */
package lte.mapper

import app.domain.LteSpeedCheckState
import app.domain.SpeedResult
import util.reflect.DataMapper

internal class LteSpeedResultFromTimeRangeMapper : DataMapper<LteSpeedResultFromTimeRangeMapper.MapperInput, LteSpeedCheckState>() {

    override fun mapToData(input: MapperInput): LteSpeedCheckState {
        val latestSpeedResultStartAt = input.latestSpeedResult.startedAtInMilliseconds
        val currentTimeInMilliseconds = input.currentTimeInMilliseconds
        val lastSpeedCheckStartAt = input.lastSpeedCheckStartAt

        val speedCheckRunningTimeInMilliseconds = currentTimeInMilliseconds - lastSpeedCheckStartAt

        return when {
            // A result newer than the last check start, or a check start of 0, means no check is
            // in progress. For example, a check start of 1000 with a result at 2000 gives
            // NotStarted.
            latestSpeedResultStartAt > lastSpeedCheckStartAt || lastSpeedCheckStartAt == 0L -> {
                LteSpeedCheckState.NotStarted
            }

            // A check started at most 125 000 ms ago still counts as running
            speedCheckRunningTimeInMilliseconds in 0L..125000L -> {
                LteSpeedCheckState.Running(speedCheckRunningTimeInMilliseconds)
            }

            else -> {
                // Pending covers both elapsed times above 125000 ms and negative ones. For
                // example, a start of 10000 and a current time of 200000 give 190000 ms, which is
                // Pending.
                LteSpeedCheckState.Pending
            }
        }
    }

    data class MapperInput(
        val lastSpeedCheckStartAt: Long,
        val currentTimeInMilliseconds: Long,
        val latestSpeedResult: SpeedResult,
    )
}
