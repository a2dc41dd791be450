/*
 * Combines node details, devices, people, LTE state and a network optimization record into one
 * NodesSummaryDomainModel. map counts nodes and devices and builds an input for each connected
 * gateway, carrying that gateway's associated devices and people capability. It passes gateways
 * and non-gateway nodes to the injected mappers and takes the last optimization time in the
 * location's time zone. The class keeps no state between calls, and all data arrives through
 * MapperInput.
 */
package app.node.mapper2

import app.domain.ActivationFilter
import mapper.DomainMapper
import app.node.domain.NodesSummaryDomainModel
import com.galdenix.time.ui.mapper.TimeStampPresentationToUiMapper.LocationTimeZoneAccessor
import com.galdenix.wifi.data.device.model.DeviceDataModel
import com.galdenix.wifi.data.node.model.NetworkOptimizationDataModel
import com.galdenix.wifi.data.node.model.NodeDetailsDataModel
import com.galdenix.wifi.data.person.model.PersonDataModel
import com.galdenix.wifi.domain.node.model.NodeModelType
import time.local.LocalizedTime

class NodeDetailsToNodesSummaryDataToDomainMapper(
    private val nodeDetailsToNodesSummaryGatewayDomainMapper: GatewayDetailsToDomainMapper,
    private val nodeDetailsDataToNodesSummaryNodeDomainModelMapper: NodeSummaryMapper,
    private val peopleCapabilityDataToDomainMapper: PeopleDevicesMapper,
    private val locationTimeZoneAccessor: LocationTimeZoneAccessor
) : DomainMapper<NodeDetailsToNodesSummaryDataToDomainMapper.MapperInput, NodesSummaryDomainModel>() {



    override fun map(input: MapperInput): NodesSummaryDomainModel {
        val nodesDetails = input.nodesDetails
        // Counts nodes of the listed model types plus any node flagged as a gateway or residential
        // gateway. A node matching several conditions is still counted once.
        val connectedNodesCount = nodesDetails.count {
            it.model in listOf(
                NodeModelType.TelreTiaLte,
                NodeModelType.TelreTia,
                NodeModelType.TelreTiaAx,
                NodeModelType.TelreTia6E,
                NodeModelType.BrateLorHub
            )
                    || it.isResidentialGateway
                    || it.isGateway
        }
        val connectedDevicesCount = input.devices.size
        // Summed per node, so this can differ from connectedDevicesCount, which is just the length
        // of the device list.
        val onlineDevicesCount = input.nodesDetails.sumOf { it.totalConnectedDevices }

        val gatewayNodeDetails = nodesDetails.filter { it.isGateway || it.isResidentialGateway }
        // Only connected gateways get an input. Each gets the whole people collection but only the
        // devices associated with it.
        val gatewayInputs = gatewayNodeDetails.filter { it.isConnected }.map { gateway ->
            GatewayDetailsToDomainMapper.MapperInput(
                gateway,
                input.lteState,
                peopleCapabilityDataToDomainMapper.toDomain(
                    PeopleDevicesMapper.MapperInput(
                        isUpsellEnabled = input.isUpsellCapable,
                        people = input.people,
                        // Devices whose first pod association points at this gateway
                        associatedDevices = input.devices.filter {
                            // Only the first association is compared, so a device linked to
                            // several nodes is grouped by its first entry alone. Null associations
                            // or an empty list fall back to orEmpty().
                            it.nodeAssociations?.firstOrNull()?.id.orEmpty() == gateway.id
                        }
                    )
                )
            )
        }
        val gateways = gatewayInputs.map(nodeDetailsToNodesSummaryGatewayDomainMapper::toDomain)

        // Filters on isGateway only, so a residential gateway without that flag also ends up among
        // the nodes.
        val nodes = nodesDetails.filter { !it.isGateway }.map(nodeDetailsDataToNodesSummaryNodeDomainModelMapper::toDomain)

        val lastNetworkOptimizationTime: LocalizedTime =
            input.networkOptimization.let {
                LocalizedTime(
                    timestamp = if (it.state == NetworkOptimizationDataModel.State.Optimized) {
                        it.stateChangedAtMillisecond
                    } else 0,
                    timeZoneIdentifier = locationTimeZoneAccessor.getTimeZoneId()
                )
            }

        return NodesSummaryDomainModel(
            connectedNodesCount,
            connectedDevicesCount,
            onlineDevicesCount,
            gateways,
            nodes,
            lastNetworkOptimizationTime
        )
    }

    /**
     * Raw inputs for one map call. isUpsellCapable is passed to PeopleDevicesMapper as
     * isUpsellEnabled.
     */
    data class MapperInput(
        val people: Collection<PersonDataModel>,
        val nodesDetails: Collection<NodeDetailsDataModel>,
        val lteState: ActivationFilter,
        val devices: Collection<DeviceDataModel>,
        val networkOptimization: NetworkOptimizationDataModel,
        val isUpsellCapable: Boolean
    )
}
