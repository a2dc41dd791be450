/*
 * Works out the current speed-check state from when a check last started, the current time and the
 * latest stored result. It only ever yields Stopped, Running or Idle.
 */
package app.speedcheck.mapping

import androidx.fragment.app.orZero
import app.speedtest.model.NetworkSpeedTestState
import com.galdenix.wifi.data.networkspeed.datasource.model.NetworkSpeedResultsDataModel
import util.reflect.DataMapper

class SpeedCheckStateMapper() : DataMapper<SpeedCheckStateMapper.MapperInput, NetworkSpeedTestState>() {

    override fun mapToData(input: MapperInput): NetworkSpeedTestState {
        val lastResultTimeInMilliseconds = ((input.latestSpeedResult as? NetworkSpeedResultsDataModel.Results)?.lastMeasuredAtInMilliseconds).orZero()
        val lastSpeedCheckStartAt = input.lastSpeedCheckStartAt
        // Example: a start at 10000 with now at 70000 gives 60000, which is under the limit, so
        // the state is Running(60000). With now at 140000 the elapsed time is 130000, so the state
        // is Idle.
        val elapsedTime = input.currentTimeInMilliseconds - lastSpeedCheckStartAt
        return when {
            // A result newer than the last start means that check has finished, and a start of 0
            // means no start was recorded. Example: a start at 1000 and a result at 1500 give
            // Stopped.
            lastResultTimeInMilliseconds > lastSpeedCheckStartAt || lastSpeedCheckStartAt == 0L -> NetworkSpeedTestState.Stopped
            // A started check counts as running for at most 125 seconds
            elapsedTime < 125000L -> NetworkSpeedTestState.Running(elapsedTime)
            else -> NetworkSpeedTestState.Idle
        }
    }

    data class MapperInput(
        val lastSpeedCheckStartAt: Long,
        val currentTimeInMilliseconds: Long,
        val latestSpeedResult: NetworkSpeedResultsDataModel
    )
}
