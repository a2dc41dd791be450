/*
 * Maps an API time interval to the data model and replaces a null start or end with an empty
 * string.
 */
package app.timeout6

import mapper.DomainMapper
import app.timeout.model2.TimeIntervalDataModel
import com.galdenix.common.data.timeout.model.TimeIntervalApiModel

class TimeIntervalMapper : DomainMapper<TimeIntervalApiModel, TimeIntervalDataModel>() {

    override fun map(input: TimeIntervalApiModel) = TimeIntervalDataModel(
        start = input.start.orEmpty(),
        end = input.end.orEmpty()
    )
}
