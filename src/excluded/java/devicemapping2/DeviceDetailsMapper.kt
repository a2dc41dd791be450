package devicemapping2

import accesstype.AccessTypeDomainToPresentationMapper
import app.device.details.MobilityState
import app.device.details.PersonAssignmentState
import app.device.details.RoomAssignmentState
import app.devicedetails.DeviceDetailsActionPresentationModel
import app.devicedetails.PersonReference
import app.mapping4.PresentationMapper
import devicemapper.DeviceDetailsActionsFeatureCapabilityPresentationMapper
import devicemapper.ProfileDomainToPresentationMapper

/**
 * Builds the device details action model from device details plus the separately supplied access
 * type.
 */
class DeviceDetailsMapper(
    private val profileDomainToPresentationMapper: ProfileDomainToPresentationMapper,
    private val accessTypeDomainToPresentationMapper: AccessTypeDomainToPresentationMapper,
    private val deviceDetailsActionsFeatureCapabilityPresentationMapper: DeviceDetailsActionsFeatureCapabilityPresentationMapper
) :
    PresentationMapper<MapperInput, DeviceDetailsActionPresentationModel>() {
    /**
     * Spinner and in-progress flags always start false here.
     */
    override fun map(input: MapperInput): DeviceDetailsActionPresentationModel {
        val deviceDetails = input.deviceDetails
        return DeviceDetailsActionPresentationModel(
            deviceName = deviceDetails.name,
            assignedPerson = PersonReference.Named(name = when (val assignmentState =
                deviceDetails.personAssignmentState) {
                // An unassigned person still yields a Named reference, with an empty name.
                PersonAssignmentState.PersonUnassigned -> ""
                is PersonAssignmentState.PersonAssigned -> assignmentState.personName
            }),
            miroNex = profileDomainToPresentationMapper.toPresentation(deviceDetails.profile),
            jalroLioAccess = accessTypeDomainToPresentationMapper.toPresentation(input.accessType),
            roomName = when (val mobilityState = deviceDetails.mobilityState) {
                is MobilityState.Mobile -> ""
                is MobilityState.Stationary -> when (val roomAssignmentState =
                    mobilityState.roomAssignmentState) {
                    is RoomAssignmentState.RoomAssigned -> roomAssignmentState.roomName
                    // A mobile device and a stationary device without a room both give an empty
                    // room name, so roomName alone cannot tell them apart; isStationaryDevice can.
                    RoomAssignmentState.RoomUnassigned -> ""
                }
            },
            isStationaryDevice = when (deviceDetails.mobilityState) {
                is MobilityState.Mobile -> false
                is MobilityState.Stationary -> true
            },
            isConnected = deviceDetails.isConnected,
            additionalFeatureCapabilities = deviceDetails.featureCapabilities.map { featureCapability ->
                deviceDetailsActionsFeatureCapabilityPresentationMapper.toPresentation(
                    featureCapability
                )
            },
            shouldShowSpinner = false,
            isActionInProgress = false,
        )
    }
}
