/*
 * Builds the shared-device list entry for a device already in use from its presentation model. It
 * copies the name and icon name and passes the person image URL through the injected image mapper;
 * a null mapper result is accepted.
 */
package expiration

import app.common.mapper2.UiMapper
import app.devices.ui.ImageSource
import app.password.SharedDeviceItem
import app.state3.DeviceInUsePresentationModel
import com.galdenix.residential.ui.people.mapper.PersonImagePresentationToUiMapper

class PersonUiMapper(
    val personImagePresentationToUiMapper: PersonImagePresentationToUiMapper,
) : UiMapper() {
    override fun mapInput(input: Any?): Any {
        val input = input as DeviceInUsePresentationModel
        return SharedDeviceItem.DeviceInUse(
            name = input.name,
            iconName = input.iconResourceName,
            userImage =
                this.personImagePresentationToUiMapper.map(input.personImageUrl) as ImageSource?
        )
    }
}
