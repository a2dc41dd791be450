/*
 * Builds a TimeoutModifiedResponseModel from timeout settings and a network id, raising the
 * duration to at least one minute. Callers bundle both values in MapperInput, since map takes a
 * single input.
 */
package timeout.mapping2

import mapper.DomainMapper
import devices2.NetworkId
import app.timeout.TimeoutModifiedResponseModel
import app.timeout.model2.TimeoutSettingsDataModel

class NetworkTimeoutMapper : DomainMapper<
    NetworkTimeoutMapper.MapperInput,
    TimeoutModifiedResponseModel
> () {
    override fun map(input: MapperInput): TimeoutModifiedResponseModel {
        val timeoutMillis = input.timeoutSettings.durationInMilliseconds
        // Durations below one minute are raised to 60000 ms: 30000 becomes 60000, 90000 stays, and
        // negative values also become 60000.
        val timeoutValidMillis = maxOf(timeoutMillis, 60000L)

        // The network id passes through unchanged; only the duration is adjusted.
        return TimeoutModifiedResponseModel(
            networkAccessId = input.networkAccessId,
            timeoutMilliseconds = timeoutValidMillis
        )
    }

    data class MapperInput(
        val timeoutSettings: TimeoutSettingsDataModel,
        val networkAccessId: NetworkId
    )
}
