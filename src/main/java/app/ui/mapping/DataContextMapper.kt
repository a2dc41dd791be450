/*
 * Turns a presentation data context into the matching navigation argument, one branch per subtype.
 * The when is exhaustive, so a new presentation subtype needs a branch here.
 */
package app.ui.mapping

import app.common.mapper2.UiMapper
import com.galdenix.common.model.DataContextPresentationModel
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument

class DataContextMapper : UiMapper<DataContextPresentationModel, DataContextNavigationArgument>() {

    override fun mapInput(input: DataContextPresentationModel): DataContextNavigationArgument =
        when (input) {
            is DataContextPresentationModel.Device -> DataContextNavigationArgument.Device(
                deviceMacAddress = input.macAddress
            )

            is DataContextPresentationModel.DeviceOwner.Person -> DataContextNavigationArgument.DeviceOwner.Person(
                id = input.personId
            )

            is DataContextPresentationModel.DeviceOwner.Location -> DataContextNavigationArgument.DeviceOwner.Location
            // Location is matched by equality rather than is, so it must be a single object, while
            // DeviceOwner.Location is matched by type.
            DataContextPresentationModel.Location -> DataContextNavigationArgument.Location
        }
}
