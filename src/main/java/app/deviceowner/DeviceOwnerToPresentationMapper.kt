/*
 * Converts a device-owner navigation argument back into its presentation model, so a Person's id
 * round-trips with DeviceOwnerToNavigationMapper.
 */
package app.deviceowner

import app.mapping4.PresentationMapper
import com.galdenix.common.model.DataContextPresentationModel
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument

class DeviceOwnerToPresentationMapper : PresentationMapper<DataContextNavigationArgument.DeviceOwner, DataContextPresentationModel.DeviceOwner>() {
    override fun map(input: DataContextNavigationArgument.DeviceOwner): DataContextPresentationModel.DeviceOwner {
        // Location compares by equality, while Person is matched by type so its id can be copied
        // into the presentation Person.
        return when(input) {
            DataContextNavigationArgument.DeviceOwner.Location -> DataContextPresentationModel.DeviceOwner.Location
            is DataContextNavigationArgument.DeviceOwner.Person -> DataContextPresentationModel.DeviceOwner.Person(input.id)
        }
    }
}
