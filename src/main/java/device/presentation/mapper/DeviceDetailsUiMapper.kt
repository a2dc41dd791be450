/*
 * Builds the header model for a device details screen from DeviceDetails. The model holds the
 * name, the person id, an OnlineState from DeviceDetailsStateMapper, a subtext state and a profile
 * image choice. The connection and flex-location flags select the subtext variant. The profile
 * image URL, the profile type and whether any feature is Owner decide the image.
 */
package device.presentation.mapper

import app.device.details.DeviceDetails
import app.device.details.DeviceFeature
import app.mapping4.PresentationMapper
import app.person.model2.PersonProfile
import app.person.model2.WifiOption
import device.presentation.subtext.ItemSubtextState
import device.presentation2.DeviceDetailsHeaderPresentationModel
import device.presentation2.PersonPresentation

class DeviceDetailsUiMapper(private val deviceDetailsStatePresentationToUiModel: DeviceDetailsStateMapper) :
    PresentationMapper<DeviceDetailsUiMapper.DeviceDetailsInput, DeviceDetailsHeaderPresentationModel>() {

    class DeviceDetailsInput(
        val deviceDetails: DeviceDetails
    )

    override fun map(input: DeviceDetailsInput): DeviceDetailsHeaderPresentationModel =
        with(input.deviceDetails) {
            DeviceDetailsHeaderPresentationModel(
                deviceName = name,
                personId = personId,
                deviceState = deviceDetailsStatePresentationToUiModel.toPresentation(
                    DeviceDetailsStateMapper.MapperInput(
                        isFrozen = isFrozen,
                        isOnline = isConnected,
                        isQuarantine = isQuarantined
                    )
                ),
                itemSubtextState = if (isConnected) {
                    // When connected, a flex connection picks a flex variant, split into wired for
                    // the unspecified medium and Wifi otherwise; without flex the plain Connected
                    // state is used.
                    if (isConnectedToFlex) {
                        when {
                            connectionMedium is WifiOption.UnspecifiedWifiOption -> {
                                ItemSubtextState.ConnectedState.ConnectedFlexEthernet(lastConnectedAt = lastConnectedAt)
                            }

                            else -> ItemSubtextState.ConnectedState.ConnectedFlexWifi(lastConnectedAt = lastConnectedAt)
                        }
                    } else {
                        ItemSubtextState.ConnectedState.Connected(lastConnectedAt = lastConnectedAt)
                    }
                } else if (isFlexLocation) {
                    // isFlexLocation is only consulted when the device is not connected; offline
                    // outside a flex location always gives plain Offline.
                    if (isConnectedToFlex) {
                        ItemSubtextState.DisconnectedState.OfflineFlexConnected(lastConnectedAt)
                    } else {
                        ItemSubtextState.DisconnectedState.OfflineFlexLocation(lastConnectedAt)
                    }
                } else {
                    ItemSubtextState.DisconnectedState.Offline(lastConnectedAt = lastConnectedAt)
                },
                profileImage = when {
                    // Order matters here. An empty URL with an Owner feature and a known profile
                    // gives UnknownPerson. A null URL with an Owner feature gives Person with an
                    // empty profileUrl. An empty URL with an Unknown profile falls to NoPerson.
                    profile !is PersonProfile.Unknown && hasEmptyProfileImageUrl() && hasGroupedNodes() -> {
                        PersonPresentation.UnknownPerson
                    }
                    !hasEmptyProfileImageUrl() && hasGroupedNodes() -> {
                        PersonPresentation.Person(profileUrl = personProfileImageUrl ?: "")
                    }
                    else -> PersonPresentation.NoPerson
                }
            )
        }

    /**
     * True if any feature is Owner; an empty feature list gives false, so the image is NoPerson.
     */
    fun DeviceDetails.hasGroupedNodes() =
        featureCapabilities.any { deviceFeature ->
            deviceFeature is DeviceFeature.Owner
        }

    /**
     * A null URL counts as not empty, because null == true is false.
     */
    fun DeviceDetails.hasEmptyProfileImageUrl() = personProfileImageUrl?.isEmpty() == true
}
