/*
 * Copies start and end from the data-layer interval into the domain interval model unchanged.
 */
package app.timeout6

import app.timeout.TimeIntervalDomainModel as TimeIntervalModel
import app.timeout.model2.TimeIntervalDataModel
import mapper.DomainMapper
class TimeRangeMapper : DomainMapper<TimeIntervalDataModel, TimeIntervalModel>() {

    override fun map(input: TimeIntervalDataModel) = TimeIntervalModel(
        start = input.start,
        end = input.end
    )
}
