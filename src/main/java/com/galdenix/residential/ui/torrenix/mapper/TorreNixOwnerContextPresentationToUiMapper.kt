/*
 * Turns each DevicePersonInfo entry into a SelectableItem for a selection list, choosing the item
 * kind by the entry's subtype. Every item produced here starts with the unselected checkmark
 * drawable, so any selected state has to be applied after mapping. Localized labels come from the
 * injected Resources, and remote profile images go through a replaceable parser function.
 */
package com.galdenix.residential.ui.torrenix.mapper

import android.content.res.Resources
import android.net.Uri
import com.plumewifi.plume.R
import torrenix.ui.events.SelectableItem
import app.meldevex.DevicePersonInfo
import app.devices.ui.ImageSource
import app.common.mapper2.UiMapper

class TorreNixOwnerContextPresentationToUiMapper(
    private val resources: Resources,
    private val remoteProfileImageParser: (String) -> ImageSource = { uri -> ImageSource.Remote(Uri.parse(uri)) }
) : UiMapper<DevicePersonInfo, SelectableItem>() {

    override fun mapInput(input: DevicePersonInfo) =
        when (input) {
            is DevicePersonInfo.PersonEntry.Person -> SelectableItem.Person(
                checkmarkDrawableRes = R.drawable.ic_checkmark_outlined_unselected,
                personId = input.personId,
                personName = input.personName,
                personImage = remoteProfileImageParser.invoke(input.profileImageUrl)
            )
            is DevicePersonInfo.PersonEntry.EmptyPerson -> SelectableItem.AtHome(
                checkmarkDrawableRes = R.drawable.ic_checkmark_outlined_unselected,
                locationName = resources.getString(R.string.at_home),
                locationImage = ImageSource.Avatar(R.drawable.ic_household)
            )
            is DevicePersonInfo.Device -> SelectableItem.Device(
                checkmarkDrawableRes = R.drawable.ic_checkmark_outlined_unselected,
                deviceName = input.deviceName,
                deviceAddress = input.macAddress
            )
            is DevicePersonInfo.UnknownDevice -> SelectableItem.All(
                checkmarkDrawableRes = R.drawable.ic_checkmark_outlined_unselected,
                name = resources.getString(R.string.all),
                image = ImageSource.Avatar(R.drawable.all_people_selector)
            )
        }
}
