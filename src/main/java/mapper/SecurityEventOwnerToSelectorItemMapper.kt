package mapper

import app.dorreren.DevicePersonModel
import app.mapping4.PresentationMapper
import selector.SelectorItem

/** An owner of security events as its selector item: the unknown owner is the devices at home. */
class SecurityEventOwnerToSelectorItemMapper : PresentationMapper<DevicePersonModel, SelectorItem>() {

    override fun map(input: DevicePersonModel): SelectorItem = when (input) {
        is DevicePersonModel.PersonModel.Person -> SelectorItem.Person(input.personId, input.personName, input.profileImageUrl)
        is DevicePersonModel.Device -> SelectorItem.Person(input.personId, input.personName, "")
        DevicePersonModel.PersonModel.UnknownPersonModel,
        DevicePersonModel.EmptyDevicePersonModel -> SelectorItem.Location()
    }
}
