/*
 * Converts a blocked-device presentation model into its UI model, copying the text fields
 * unchanged and delegating only the person image URL to the injected image mapper.
 */
package app.person.mapping

import app.common.mapper2.UiMapper
import blocked.device.ui.BlockedDeviceItemUiModel
import com.galdenix.residential.ui.people.mapper.PersonImagePresentationToUiMapper
import presentation.blockeddevice.BlockedDeviceItemPresentationModel

class PersonImagePresentationMapper(
    private val personImagePresentationToUiMapper: PersonImagePresentationToUiMapper
) : UiMapper<BlockedDeviceItemPresentationModel, BlockedDeviceItemUiModel>() {
    /**
     * Built field by field, so a new field on either model needs an explicit line here.
     */
    override fun mapInput(input: BlockedDeviceItemPresentationModel) = BlockedDeviceItemUiModel(
        macAddress = input.macAddress,
        ipAddress = input.ipAddress,
        deviceIconResourceName = input.deviceIconResourceName,
        personImage = personImagePresentationToUiMapper.map(input.personImageUrl),
        name = input.name
    )
}
