package mapper

import app.common.mapper2.UiMapper
import app.password.SharedDeviceItem
import app.state3.DeviceInUsePresentationModel
import com.galdenix.residential.ui.people.mapper.PersonImagePresentationToUiMapper

/**
 * Maps a device that uses a password to its row in the shared devices list, with the owner's picture as avatar.
 */
class DevicesInUsePresentationToSharedDevicesUiMapper(
    private val personImagePresentationToUiMapper: PersonImagePresentationToUiMapper,
) : UiMapper<DeviceInUsePresentationModel, SharedDeviceItem>() {

    override fun mapInput(input: DeviceInUsePresentationModel): SharedDeviceItem =
        SharedDeviceItem.DeviceInUse(
            deviceName = input.name,
            iconResourceName = input.iconResourceName,
            personAvatar = personImagePresentationToUiMapper.map(input.personImageUrl)
        )
}
