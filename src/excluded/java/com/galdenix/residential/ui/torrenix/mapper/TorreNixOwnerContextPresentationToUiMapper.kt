package com.galdenix.residential.ui.torrenix.mapper

import android.content.res.Resources
import android.net.Uri
import com.plumewifi.plume.R
import torrenix.ui.events.SelectableItem
import app.meldevex.DevicePersonInfo
import app.devices.ui.ImageSource
import app.common.mapper2.UiMapper

/**
 * Turns each owner-context entry into a selectable row. The image parser is a constructor
 * parameter so callers can swap how a remote URL becomes an image source.
 */
class TorreNixOwnerContextPresentationToUiMapper(
    private val resources: Resources,
    private val remoteProfileImageParser: (String) -> ImageSource = { uri -> ImageSource.RemoteImage(Uri.parse(uri)) }
) : UiMapper<DevicePersonInfo, SelectableItem>() {

    // The `when` covers every subtype it matches, so each entry starts out with the same
    // unselected checkmark drawable.
    override fun mapInput(input: DevicePersonInfo) =
        when (input) {
            is DevicePersonInfo.PersonEntry.Person -> SelectableItem.Person(
                drawableResId = R.drawable.ic_checkmark_outlined_unselected,
                personId = input.personId,
                personName = input.personName,
                profileImage = remoteProfileImageParser.invoke(input.profileImageUrl)
            )
            is DevicePersonInfo.PersonEntry.EmptyPerson -> SelectableItem.AtHome(
                labelResId = R.drawable.ic_checkmark_outlined_unselected,
                label = resources.getString(R.string.at_home),
                profileImage = ImageSource.ResourceImage(R.drawable.ic_household)
            )
            is DevicePersonInfo.Device -> SelectableItem.Device(
                labelResId = R.drawable.ic_checkmark_outlined_unselected,
                label = input.deviceName,
                deviceId = input.macAddress
            )
            is DevicePersonInfo.UnknownDevice -> SelectableItem.All(
                labelResId = R.drawable.ic_checkmark_outlined_unselected,
                label = resources.getString(R.string.all),
                profileImage = ImageSource.ResourceImage(R.drawable.all_people_selector)
            )
        }
}
