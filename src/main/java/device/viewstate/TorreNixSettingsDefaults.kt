/*
 * Holds two placeholder models that are created once, when the object is first used, and then
 * shared by every reader. Both use OnlineState.Regular(false) as deviceState, so the header and
 * attributes agree until real data replaces them. Unset text fields are empty strings, lists are
 * empty, and each state uses its initial or no-value object.
 */
package device.viewstate

import device.presentation.subtext.ItemSubtextState
import device.presentation2.ConnectionMedium
import device.presentation2.DeviceAttributesPresentationModel
import device.presentation2.DeviceDetailsHeaderPresentationModel
import device.presentation2.MobilityState
import device.presentation2.OnlineState
import device.presentation2.PersonAssignment
import device.presentation2.PersonPresentation
import device.presentation2.Phase
import device.presentation2.QuarantineState
import device.presentation2.ResourceFetchState
import device.presentation2.Step
import device.presentation2.Wpa3Capability

/**
 * The device details screen's header and attributes before the device has loaded (DeviceDetailsViewState): no name,
 * mac address or icon, offline, unquarantined, no person and no connection.
 */
object TorreNixSettingsDefaults {
    /**
     * The subtext is Offline with lastConnectedAt 0L. The null personId pairs with
     * PersonPresentation.NoPerson, so neither the id nor the image points at a person.
     */
    val defaultHeader = DeviceDetailsHeaderPresentationModel(
        deviceName = "",
        deviceState = OnlineState.Regular(false),
        personId = null,
        itemSubtextState = ItemSubtextState.DisconnectedState.Offline(lastConnectedAt = 0L),
        profileImage = PersonPresentation.NoPerson
    )

    /**
     * Every flag is false, including showSignalStrength, isThisDevice and the flex and test flags.
     * Both capability lists are empty, Wpa3Capability.Disabled carries an empty string, and the
     * resource name stays Unfetched.
     */
    val defaultDeviceAttributes = DeviceAttributesPresentationModel(
        macAddress = "",
        deviceState = OnlineState.Regular(false),
        deviceResourceName = ResourceFetchState.Unfetched,
        deviceNodeAssociationPresentationModel = emptyList(),
        signalStrength = Phase.Starting.INSTANCE,
        showSignalStrength = false,
        isThisDevice = false,
        isRandomMacEnabled = false,
        quarantineStatus = QuarantineState.Unquarantined.INSTANCE,
        deviceProfile = Step.Pause.INSTANCE,
        password = "",
        operatingSystem = "",
        hostName = "",
        ipAddress = "",
        mobilityState = MobilityState.Mobile,
        wpa3Capability = Wpa3Capability.Disabled(""),
        personAssignmentState = PersonAssignment.UnassignedPerson,
        isConnectedToFlex = false,
        connectionMedium = ConnectionMedium.NoMedium,
        isFlexLocation = false,
        isValsaLinTestEnabled = false,
        featureCapabilities = emptyList(),
        featureInfoCapabilities = emptyList(),
        isMiroNexEnabledCurrentDevice = false
    )
}
