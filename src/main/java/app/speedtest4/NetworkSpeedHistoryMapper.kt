/*
 * Turns one period's chart into a data model: each chart point becomes a results model, and
 * separate download and upload averages are taken over the same points.
 */
package app.speedtest4

import androidx.fragment.app.orZero
import mapper.DomainMapper
import networkspeed.model.NetworkSpeedHistoryApiModel
import networkspeed.model.NetworkSpeedHistoryDataModel

class NetworkSpeedHistoryMapper(
    private val networkSpeedResultsApiToDataMapper: NetworkSpeedResultsApiToDataMapper
) : DomainMapper<NetworkSpeedHistoryApiModel, NetworkSpeedHistoryDataModel>() {
    override fun map(input: NetworkSpeedHistoryApiModel): NetworkSpeedHistoryDataModel {
        return NetworkSpeedHistoryDataModel(
            networkSpeedResults = input.chart.map {
                networkSpeedResultsApiToDataMapper.map(it)
            },
            downloadAverageSpeedInMbps = input.chart.map { it.download.orZero() }.average().toLong(),
            uploadAverageSpeedInMbps = input.chart.map { it.upload.orZero() }.average().toLong()
        )
    }
}
