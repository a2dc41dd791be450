package lte.mapper

import util.reflect.DataMapper
import app.domain.NetworkSpeedHistoryRequestModel
import network.domain.NetworkSpeedHistoryRequest

internal class LteUsagePeriodDomainToDataMapper : DataMapper() {

    /**
     * A one-to-one mapping of Daily and Monthly; the exhaustive when fails to compile if another
     * period is added.
     */
    override fun mapToData(input: Any): NetworkSpeedHistoryRequestModel {
        val speedHistoryPeriodType = input as NetworkSpeedHistoryRequest

        return when (speedHistoryPeriodType) {
            NetworkSpeedHistoryRequest.Daily -> {
                NetworkSpeedHistoryRequestModel.Daily
            }
            NetworkSpeedHistoryRequest.Monthly -> {
                NetworkSpeedHistoryRequestModel.Monthly
            }
        }
    }
}
