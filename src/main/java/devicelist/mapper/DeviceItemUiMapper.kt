/*
 * Converts one device presentation model into its list-row UI model, copying most fields straight
 * across. Only two fields are derived: the frozen flag, which comes from the device state, and the
 * status block, which DeviceItemSubtitleUiMapper builds from that same state.
 */
package devicelist.mapper

import device.DeviceItemUiModel
import app.common.mapper2.UiMapper
import app.model.DeviceItemPresentationModel
import app.model.DeviceState

class DeviceItemUiMapper(
    private val deviceItemSubtitlePresentationToUiMapper: DeviceItemSubtitleUiMapper
) : UiMapper<DeviceItemPresentationModel, DeviceItemUiModel>() {

    override fun mapInput(input: DeviceItemPresentationModel): DeviceItemUiModel {
        val deviceState = input.deviceState
        // Frozen, Timeout and NeverConnectedState count as disabled; Connected, Disconnected,
        // Scheduled, ScheduledOneTimeAccess and UnknownState do not. The result fills isFrozen, so
        // a timed-out device is flagged frozen too.
        val isDisabled =
            deviceState is DeviceState.Frozen || deviceState is DeviceState.Timeout || deviceState is DeviceState.NeverConnectedState
        return DeviceItemUiModel(
            macAddress = input.macAddress,
            ipAddress = input.ipAddress,
            profileImageUrl = input.profileImageUrl,
            personId = input.personId,
            icon = input.icon,
            category = input.category,
            brand = input.brand,
            model = input.model,
            name = input.name,
            isFrozen = isDisabled,
            accessShareCount = input.accessShareCount,
            isMoreVisible = input.isMoreVisible,
            isCurrentDevice = input.isCurrentDevice,
            showProfileImage = input.showProfileImage,
            deviceState = deviceItemSubtitlePresentationToUiMapper.map(deviceState),
            isConnectedToFlex = input.isConnectedToFlex,
            isPeopleCapable = input.isPeopleCapable
        )
    }
}
