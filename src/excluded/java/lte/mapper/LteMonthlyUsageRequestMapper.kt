package lte.mapper

import util.reflect.DataMapper
import app.domain.LteMonthlyUsageRequestDataModel
import network.domain.LastYearlyUsageRequest

/**
 * Maps [LastYearlyUsageRequest] to [LteMonthlyUsageRequestDataModel] to request data with time zone.
 */
class LteMonthlyUsageRequestMapper : DataMapper<LastYearlyUsageRequest, LteMonthlyUsageRequestDataModel>() {
    /**
     * Only the location time zone is carried into the request, and nothing else from the input is
     * used.
     */
    override fun mapToData(input: LastYearlyUsageRequest): LteMonthlyUsageRequestDataModel =
        LteMonthlyUsageRequestDataModel(locationTimeZoneId = input.locationTimeZoneId)
}
