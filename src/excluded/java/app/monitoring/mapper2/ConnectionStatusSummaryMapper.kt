/*
 * Builds a ConnectionStatusData summary from an API status payload, one part each for internet,
 * data center and authentication, with every status value passed through
 * ConnectionStatusApiToDataMapper.
 */
package app.monitoring.mapper2

import com.galdenix.wifi.data.flex.model.NorbeVanStatusApiModel
import fennorex.ConnectionStatusData
import fennorex.FennoRex
import mapper.DomainMapper as DependencyProvider
class ConnectionStatusSummaryMapper(
    private val connectionStatusApiToDataMapper: ConnectionStatusApiToDataMapper
) : DependencyProvider<NorbeVanStatusApiModel, ConnectionStatusData>() {
    override fun map(input: NorbeVanStatusApiModel): ConnectionStatusData =
        ConnectionStatusData(
            internet = FennoRex.Internet(
                updatedAtInUtc = input.internet.updatedAtInUtc?.toLong() ?: 0L,
                status = connectionStatusApiToDataMapper.map(input.internet.status)
            ),
            dataCenter = FennoRex.DataCenter(
                updatedAtInUtc = input.dataCenter.updatedAtInUtc?.toLong() ?: 0L,
                status = connectionStatusApiToDataMapper.map(input.dataCenter.status)
            ),
            authentication = FennoRex.Authentication(
                status = connectionStatusApiToDataMapper.map(input.authentication.status)
            )
        )
}
