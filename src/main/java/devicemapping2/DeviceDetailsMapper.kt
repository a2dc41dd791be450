/*
 * Builds the device details screen model from a MapperInput. Plain device fields are copied, while
 * the profile, the access type and each feature capability go through the three injected mappers.
 * Person and room assignments collapse to plain names, with empty strings for the unassigned
 * cases. The two pending flags always start false.
 */
package devicemapping2

import device.presentation.ProtectionModeMapper as AccessTypeDomainToPresentationMapper
import app.device.details.MobilityState
import app.device.details.PersonAssignmentState
import app.device.details.RoomAssignmentState
import app.devicedetails.DeviceDetailsActionPresentationModel
import app.devicedetails.PersonReference
import app.mapping4.PresentationMapper
import device.presentation.mapper.ConnectionStatusMapper as DeviceDetailsActionsFeatureCapabilityPresentationMapper
import device.presentation.DefaultProvider

/**
 * Parameter names follow the import aliases, so each mapper's real type is the class named in its
 * import line.
 */
class DeviceDetailsMapper(
    private val profileDomainToPresentationMapper: DefaultProvider,
    private val accessTypeDomainToPresentationMapper: AccessTypeDomainToPresentationMapper,
    private val deviceDetailsActionsFeatureCapabilityPresentationMapper: DeviceDetailsActionsFeatureCapabilityPresentationMapper
) :
    PresentationMapper<MapperInput, DeviceDetailsActionPresentationModel>() {
    /**
     * Mobility state is read twice, once for roomName and once for isStationary. For example, a
     * Stationary device with RoomUnassigned gives roomName "" and isStationary true, while a
     * Mobile device gives "" and false.
     */
    override fun map(input: MapperInput): DeviceDetailsActionPresentationModel {
        // Every field except accessType is taken from deviceDetails.
        val deviceDetails = input.deviceDetails
        // isRemoveAssignedRoomPending and isDeleteDevicePending are fixed to false, so a freshly
        // mapped model shows no pending operation. featureActionsCapabilities keeps the order of
        // featureCapabilities, one entry per capability.
        return DeviceDetailsActionPresentationModel(
            nickname = deviceDetails.name,
            personName = PersonReference.PersonName(name = when (val assignmentState =
                deviceDetails.personAssignmentState) {
                // An unassigned person still yields a PersonName reference, with an empty name.
                PersonAssignmentState.PersonUnassigned -> ""
                is PersonAssignmentState.Assigned -> assignmentState.personName
            }),
            deviceProfileType = profileDomainToPresentationMapper.toPresentation(deviceDetails.profile),
            appAccess = accessTypeDomainToPresentationMapper.toPresentation(input.accessType),
            roomName = when (val mobilityState = deviceDetails.mobilityState) {
                is MobilityState.Mobile -> ""
                is MobilityState.Stationary -> when (val roomAssignmentState =
                    mobilityState.roomAssignmentState) {
                    is RoomAssignmentState.Assigned -> roomAssignmentState.roomName
                    // A mobile device and a stationary device without a room both give an empty
                    // room name, so roomName alone cannot tell them apart; isStationary can.
                    RoomAssignmentState.RoomUnassigned -> ""
                }
            },
            isStationary = when (deviceDetails.mobilityState) {
                is MobilityState.Mobile -> false
                is MobilityState.Stationary -> true
            },
            isConnected = deviceDetails.isConnected,
            featureActionsCapabilities = deviceDetails.featureCapabilities.map { featureCapability ->
                deviceDetailsActionsFeatureCapabilityPresentationMapper.toPresentation(
                    featureCapability
                )
            },
            isRemoveAssignedRoomPending = false,
            isDeleteDevicePending = false,
        )
    }
}
