/*
 * Turns the target of a change into a confirmation model whose explanation is a localized string
 * naming that target. A device is explained by its person when one is assigned and by its own name
 * otherwise. UnknownDevice and EmptyPerson both fall back to the location-wide text, but they
 * produce different model types.
 */
package app.ui.mapping

import android.content.res.Resources
import app.common.mapper2.UiMapper
import app.meldevex.DevicePersonInfo
import com.plumewifi.plume.R
import dataStatistics.ui.ConfirmationUiModel

class ApplyChangesDescriptionUiMapper(
    private val resources: Resources
) : UiMapper<DevicePersonInfo, ConfirmationUiModel>() {
    override fun mapInput(input: DevicePersonInfo): ConfirmationUiModel = when (input) {
        is DevicePersonInfo.Device -> {
            ConfirmationUiModel.Device(
                macAddress = input.macAddress,
                deviceName = input.deviceName,
                personId = input.personId,
                personName = input.personName,
                confirmationDialogExplanation = if (input.personId.isNotEmpty()) {
                    resources.getString(R.string.apply_changes_dialog_description_person, input.personName)
                } else {
                    resources.getString(R.string.apply_changes_dialog_description_device, input.deviceName)
                }
            )
        }

        DevicePersonInfo.UnknownDevice -> {
            ConfirmationUiModel.Location(
                confirmationDialogExplanation = resources.getString(R.string.apply_changes_dialog_description_location)
            )
        }

        is DevicePersonInfo.PersonEntry.Person -> {
            ConfirmationUiModel.LocationOrPersonConfirmation.Person(
                personId = input.personId,
                personName = input.personName,
                confirmationDialogExplanation = resources.getString(R.string.apply_changes_dialog_description_person, input.personName)
            )
        }

        // Unlike UnknownDevice, this case yields the Location type nested under
        // LocationOrPersonConfirmation, with the same location description.
        DevicePersonInfo.PersonEntry.EmptyPerson -> {
            ConfirmationUiModel.LocationOrPersonConfirmation.Location(
                confirmationDialogExplanation = resources.getString(R.string.apply_changes_dialog_description_location)
            )
        }
    }
}
