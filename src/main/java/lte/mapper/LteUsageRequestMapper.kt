package lte.mapper

import util.reflect.DataMapper
import ltemodel.LteLast30DaysUsageRequestDataModel
import network.domain.Last30DaysUsageRequest

/**
 *
 * Maps [Last30DaysUsageRequest] to [LteLast30DaysUsageRequestDataModel], the period asked for.
 */
class LteUsageRequestMapper : DataMapper<Last30DaysUsageRequest,LteLast30DaysUsageRequestDataModel>() {
    /**
     * The period's offset is carried into the request as its period index.
     */
    override fun mapToData(input: Last30DaysUsageRequest): LteLast30DaysUsageRequestDataModel =
        LteLast30DaysUsageRequestDataModel(periodIndex = input.periodOffset)
}
