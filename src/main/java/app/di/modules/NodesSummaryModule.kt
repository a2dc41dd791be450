/*
 * Builds the nodes-summary mapper from gateway, node and people-device mappers plus a location
 * time-zone accessor. A new mapper is constructed on every call.
 */
package app.di.modules

import app.node.mapper2.GatewayDetailsToDomainMapper
import app.node.mapper2.NodeDetailsToNodesSummaryDataToDomainMapper
import app.node.mapper2.NodeSummaryMapper
import app.node.mapper2.PeopleDevicesMapper
import com.galdenix.time.ui.mapper.TimeStampPresentationToUiMapper
import provider.Provider

object NodesSummaryModule : Provider {
    @JvmStatic
    fun provideNodesSummaryMapper(
        nodeDetailsToNodesSummaryGatewayDataToDomainMapper: GatewayDetailsToDomainMapper,
        nodeDetailsToNodesSummaryNodeDataToDomainMapper: NodeSummaryMapper,
        peopleCapabilityDataToDomainMapper: PeopleDevicesMapper,
        locationTimeZoneAccessor: TimeStampPresentationToUiMapper.LocationTimeZoneAccessor
    ): NodeDetailsToNodesSummaryDataToDomainMapper {
        // The four dependencies are passed by position in parameter order, so reordering the
        // constructor means reordering these arguments.
        return NodeDetailsToNodesSummaryDataToDomainMapper(
            nodeDetailsToNodesSummaryGatewayDataToDomainMapper,
            nodeDetailsToNodesSummaryNodeDataToDomainMapper,
            peopleCapabilityDataToDomainMapper,
            locationTimeZoneAccessor
        )
    }
}
