/*
 * Turns node-related presentation destinations into NodeNavigationDestination values, converting
 * nested presentation models into UI models through injected mappers along the way. Types it does
 * not recognise go to a global mapper, so the result is always some NavigationDestination. The
 * caller then runs navigate on that result with its NavController.
 */
package node.navigation

import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import com.galdenix.wifi.ui.signalquaility.SignalQualityEmitterUiModelMapper
import devicelist.mapper.NetworkAccessIdUiMapper
import app.deviceowner.DeviceOwnerToNavigationMapper
import node.navigation.NodeNavigationDestination.DevicePersonProfile
import node.navigation.NodeNavigationDestination.HardwareInfo
import node.navigation.NodeNavigationDestination.LocateNamePodDestination
import node.navigation.NodeNavigationDestination.NodesActionSheetDestination
import node.navigation.NodeNavigationDestination.RenameNode
import node.navigation.NodeNavigationDestination.SignalInfo
import app.model.NodePresentationDestination.DevicePersonProfilePresentationDestination as DevicePersonProfileDestination
import app.model.NodePresentationDestination.EmptyDestination
import app.model.NodePresentationDestination.NodeActionSheetPresentationDestination
import app.model.NodePresentationDestination.NodeDetailsDestination
import app.model.NodePresentationDestination.NodeSettingsDestination
import app.model.DeviceDestination.DeviceDetailsPresentationDestination as DeviceDetailsDestination
import app.model.DeviceDestination.DeviceListPresentationDestination as DeviceListDestination
import device.presentation2.SignalQualityInfoPresentationDestination

/**
 * Three of the injected mappers each convert one nested presentation model; the fourth dependency
 * is the fallback for destinations not matched here.
 */
class PresentationDestinationMapper(
    private val networkAccessIdPresentationToUiMapper: NetworkAccessIdUiMapper,
    private val signalQualityEmitterPresentationToUiMapper: SignalQualityEmitterUiModelMapper,
    private val globalDestinationMapper: DestinationMapper,
    private val dataContextPresentationToDeviceOwnerContextUiMapper: DeviceOwnerToNavigationMapper
) : DestinationMapper {

    /**
     * Branches are tested top to bottom with is-checks, so the first matching type wins; for
     * example, a NodeSettingsDestination with nodeId "n1" becomes RenameNode("n1"), which later
     * pops the back stack and opens the rename screen.
     */
    override fun map(presentationDestination: PresentationDestination): NavigationDestination {
        // Plain fields are copied straight across. Only device details, signal info and person
        // profile need a mapper call, and EmptyDestination maps to the argument-free
        // LocateNamePodDestination object.
        return when (presentationDestination) {
            is NodeSettingsDestination -> RenameNode(nodeId = presentationDestination.nodeId)
            is NodeDetailsDestination -> HardwareInfo(nodeId = presentationDestination.nodeId)
            is EmptyDestination -> LocateNamePodDestination
            is DeviceListDestination -> NodeNavigationDestination.DeviceList(
                nodeId = presentationDestination.nodeId
            )
            is DeviceDetailsDestination -> NodeNavigationDestination.DeviceDetails(
                deviceMacAddress = presentationDestination.deviceMacAddress,
                networkAccessId = networkAccessIdPresentationToUiMapper.map(presentationDestination.networkAccessId),
            )
            is NodeActionSheetPresentationDestination -> NodesActionSheetDestination(
                nodeId = presentationDestination.nodeId,
                isGateway = presentationDestination.isGateway,
                isResidentialGateway = presentationDestination.isResidentialGateway,
                supportsEthernetPortEnablement = presentationDestination.supportsEthernetPortEnablement,
                supportsNodeRemoval = presentationDestination.supportsNodeRemoval,
            )
            is SignalQualityInfoPresentationDestination -> SignalInfo(
                signalQualityEmitterUiModel = signalQualityEmitterPresentationToUiMapper.map(
                    input = presentationDestination.signalQualityEmitter
                )
            )
            is DevicePersonProfileDestination -> {
                // Converts the device owner into its navigation-argument form here, so the
                // destination holds a value ready to hand to the generated directions.
                DevicePersonProfile(
                    deviceOwner = dataContextPresentationToDeviceOwnerContextUiMapper.map(
                        presentationDestination.deviceOwner
                    )
                )
            }

            else -> globalDestinationMapper.map(presentationDestination)
        }
    }
}
