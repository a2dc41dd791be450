/*
 * Copies a timeout state input model into an output model, passing deviceTimeoutState then
 * macAddress by position, matching the constructor's order.
 */
package app.timeout.mapping2

import app.backoff.TimeoutStateInputModel
import app.backoff.TimeoutStateOutputModel
import util.reflect.DataMapper

class TimeoutInputMapper : DataMapper<TimeoutStateInputModel, TimeoutStateOutputModel>() {
    override fun mapToData(data: TimeoutStateInputModel): TimeoutStateOutputModel =
        TimeoutStateOutputModel(data.deviceTimeoutState, data.macAddress)
}
