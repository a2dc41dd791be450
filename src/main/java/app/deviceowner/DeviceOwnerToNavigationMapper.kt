/*
 * Converts a presentation-side device owner into its navigation argument form, the reverse
 * direction of DeviceOwnerToPresentationMapper.
 */
package app.deviceowner

import app.common.mapper2.UiMapper
import com.galdenix.common.model.DataContextPresentationModel
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument

class DeviceOwnerToNavigationMapper : UiMapper<DataContextPresentationModel.DeviceOwner, DataContextNavigationArgument.DeviceOwner>() {
    override fun mapInput(input: DataContextPresentationModel.DeviceOwner): DataContextNavigationArgument.DeviceOwner {
        // Location is matched by equality as a single value, while Person is matched by type so
        // its personId can be carried into the argument.
        return when(input) {
            DataContextPresentationModel.DeviceOwner.Location -> DataContextNavigationArgument.DeviceOwner.Location
            is DataContextPresentationModel.DeviceOwner.Person -> DataContextNavigationArgument.DeviceOwner.Person(input.personId)
        }
    }
}
