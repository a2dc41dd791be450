package network.priority.mapping

import app.util3.toInstant
import com.galdenix.networktraffic.priority.datasource.prioritystatus.model.PriorityApiModel
import datetime.TimeZoneValue
import mapper.ApiToDataMapper
import prioritydata.PriorityStatus

/**
 * Expiry is read as UTC and kept null when absent, so callers must handle a missing expiry.
 */
class PriorityApiToDataMapper : ApiToDataMapper<PriorityApiModel, PriorityStatus>() {

    override fun convert(input: PriorityApiModel): PriorityStatus =
        PriorityStatus(
            enabled = input.enabled,
            expiryTime = input.expiryTime?.toInstant(TimeZoneValue.UTC)?.toEpochMillis()
        )

}
