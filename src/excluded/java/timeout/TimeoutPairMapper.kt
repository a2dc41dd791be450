/*
 * Converts a TimeoutStateRequest into a TimeoutPair by copying its first and second values
 * unchanged.
 */
package timeout

import timeout.state.TimeoutPair
import timeout.state.TimeoutStateRequest
import util.reflect.DataMapper

class TimeoutPairMapper : DataMapper<TimeoutStateRequest, TimeoutPair>() {
    override fun mapToData(input: TimeoutStateRequest) = TimeoutPair(
        first = input.first,
        second = input.second
    )
}
