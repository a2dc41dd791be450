/*
 * Builds the device-assignment list for one person: one selectable item per shared device, in
 * input order, preceded by a header row. The header carries the person's name, or a fallback
 * string when the name is empty. It also carries a select-all flag derived from counting selected
 * devices.
 */
package expiration

import android.content.res.Resources
import app.common.mapper2.UiMapper
import app.password.SharedDeviceItem
import app.state3.SharedDevicesPresentationModel
import com.galdenix.residential.ui.people.mapper.PersonImagePresentationToUiMapper
import com.plumewifi.plume.R

class PersonDevicesUiMapper(
    val resources: Resources,
    val personImagePresentationToUiMapper: PersonImagePresentationToUiMapper,
) : UiMapper<Any, Any>() {
    override fun mapInput(input: Any): Any {
        val input = input as SharedDevicesPresentationModel
        val mutableListOf = mutableListOf<SharedDeviceItem>()
        var count = 0
        // Each item gets the person id and the avatar mapped from the same URI, so all items of
        // one person share these values.
        for (dto in input.sharedDevices) {
            if (dto.isSelected) {
                count++
            }
            mutableListOf.add(
                SharedDeviceItem.SharedDevice(
                    deviceId = dto.deviceId,
                    deviceName = dto.deviceName,
                    iconResourceName = dto.iconResourceName,
                    personId = input.personId,
                    personAvatar =
                        this.personImagePresentationToUiMapper.map(input.personAvatarUri),
                    isSelected = dto.isSelected,
                    isThisDevice = dto.isThisDevice,
                )
            )
        }
        // The header is inserted at index 0 only after the loop, because its flag needs the final
        // count. With three devices of which two are selected, isSelectedAll is false. With no
        // devices, 0 equals 0, so it is true.
        mutableListOf.add(
            index = 0,
            element = SharedDeviceItem.Header(
                personId = input.personId,
                personName =
                    if (input.personName.length > 0) {
                        input.personName
                    } else {
                        this.resources.getString(R.string.assign_device_unassigned_category)
                    },
                isSelectedAll = count == input.sharedDevices.size
            )
        )
        return mutableListOf
    }
}
