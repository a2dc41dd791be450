package lte.mapper

import util.reflect.DataMapper
import ltemodel.LteYearlyUsageRequestDataModel
import network.domain.LastYearlyUsageRequest

/**
 * Maps [LastYearlyUsageRequest] to [LteYearlyUsageRequestDataModel], the year asked for.
 */
class LteMonthlyUsageRequestMapper : DataMapper<LastYearlyUsageRequest, LteYearlyUsageRequestDataModel>() {
    /**
     * The year's offset is carried into the request as its period index.
     */
    override fun mapToData(input: LastYearlyUsageRequest): LteYearlyUsageRequestDataModel =
        LteYearlyUsageRequestDataModel(periodIndex = input.periodOffset)
}
