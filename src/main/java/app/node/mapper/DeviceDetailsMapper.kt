/*
 * Builds the device list item for the UI from a device domain model, passing connection state and
 * timeout state to the two injected mappers.
 */
package app.node.mapper

import app.device.models.DeviceDomainModel
import app.mapping4.PresentationMapper
import app.model.DeviceItemPresentationModel

class DeviceDetailsMapper constructor(
    private val deviceConnectionStateDomainToPresentationMapper: DeviceConnectionStateMapper,
    private val deviceTimeoutStateDomainToPresentationMapper: DeviceTimeoutStateMapper
) : PresentationMapper<DeviceDetailsMapper.MapperInput, DeviceItemPresentationModel>() {

    /**
     * The leading arguments are positional, so their order must follow the presentation model's
     * constructor. A null personId becomes an empty string, and the profile image shows only when
     * the image URL is not blank.
     */
    override fun map(input: MapperInput): DeviceItemPresentationModel = with(input.deviceDetails) {
        DeviceItemPresentationModel(
            macAddress,
            ipAddress,
            personImageUrl,
            personId ?: "",
            iconResourceName,
            category,
            brand,
            model,
            name,
            deviceConnectionStateDomainToPresentationMapper.toPresentation(input.deviceDetails),
            isCurrentDevice = isCurrentDevice,
            showProfileImage = personImageUrl.isNotBlank(),
            timeoutState = deviceTimeoutStateDomainToPresentationMapper.toPresentation(input.deviceDetails.freezeState),
            isConnectedToFlex = isConnectedToFlex,
            isPeopleCapable = input.isPeopleCapable
        )
    }

    /**
     * Carries the people-capable flag alongside the device; NodeDetailsMapper fills it from the
     * node for every device it maps.
     */
    data class MapperInput(val deviceDetails: DeviceDomainModel, val isPeopleCapable: Boolean)
}
