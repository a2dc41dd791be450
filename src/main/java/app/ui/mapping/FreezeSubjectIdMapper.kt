/*
 * Picks the freeze subject for a navigation argument: a device by MAC address, a person by id, and
 * either location kind as the single AtHome subject.
 */
package app.ui.mapping

import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.galdenix.wifi.ui.freeze.model.FreezeSubjectIdUiModel

class FreezeSubjectIdMapper {

    fun toFreezeSubjectIdUiModel(input: DataContextNavigationArgument): FreezeSubjectIdUiModel {
        if (input is DataContextNavigationArgument.Device) {
            return FreezeSubjectIdUiModel.Device(input.deviceMacAddress)
        }
        // Both location kinds collapse into AtHome, so they can no longer be told apart after this
        // mapping.
        if (input == DataContextNavigationArgument.DeviceOwner.Location || input == DataContextNavigationArgument.Location) {
            return FreezeSubjectIdUiModel.AtHome
        }
        if (input is DataContextNavigationArgument.DeviceOwner.Person) {
            return FreezeSubjectIdUiModel.Person(input.id)
        }
        // This line should not be reached
        throw NoWhenBranchMatchedException()
    }
}
