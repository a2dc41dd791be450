package lte.mapper

import util.reflect.DataMapper
import app.domain.NetworkSpeedHistoryRequestModel
import network.domain.NetworkSpeedHistoryRequest

internal class LteUsagePeriodDomainToDataMapper : DataMapper<Any, NetworkSpeedHistoryRequestModel>() {

    /**
     * A one-to-one mapping of the last 30 days and the last year; the exhaustive when fails to compile if another
     * period is added.
     */
    override fun mapToData(input: Any): NetworkSpeedHistoryRequestModel {
        val speedHistoryPeriodType = input as NetworkSpeedHistoryRequest

        return when (speedHistoryPeriodType) {
            NetworkSpeedHistoryRequest.Last30Days -> {
                NetworkSpeedHistoryRequestModel.Last30Days
            }
            NetworkSpeedHistoryRequest.LastYear -> {
                NetworkSpeedHistoryRequestModel.Yearly
            }
        }
    }
}
