package lte.mapper

import util.reflect.DataMapper
import app.domain.LteUsageRequestDataModel
import network.domain.Last30DaysUsageRequest

/**
 *
 * Maps [Last30DaysUsageRequest] to [LteUsageRequestDataModel] to request data with time zone.
 */
class LteUsageRequestMapper : DataMapper<Last30DaysUsageRequest,LteUsageRequestDataModel>() {
    /**
     * Only the time zone is sent, so the requested range depends on that zone.
     */
    override fun mapToData(input: Last30DaysUsageRequest): LteUsageRequestDataModel =
        LteUsageRequestDataModel(locationTimeZoneId = input.locationTimeZoneId)
}
