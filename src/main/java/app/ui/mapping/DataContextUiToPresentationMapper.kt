/*
 * Reverses DataContextMapper, turning a navigation argument back into a presentation data context.
 * Both mappers must pair the same subtypes, or a context changes kind after a round trip through
 * navigation.
 */
package app.ui.mapping

import app.mapping4.PresentationMapper
import com.galdenix.common.model.DataContextPresentationModel
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument

class DataContextUiToPresentationMapper : PresentationMapper<DataContextNavigationArgument, DataContextPresentationModel>() {

    /**
     * Field names differ between the models: id becomes personId and deviceMacAddress becomes
     * macAddress.
     */
    override fun map(input: DataContextNavigationArgument): DataContextPresentationModel =
        when (input) {
            is DataContextNavigationArgument.DeviceOwner.Location -> DataContextPresentationModel.DeviceOwner.Location
            is DataContextNavigationArgument.DeviceOwner.Person -> DataContextPresentationModel.DeviceOwner.Person(
                personId = input.id
            )

            is DataContextNavigationArgument.Device -> DataContextPresentationModel.Device(
                macAddress = input.deviceMacAddress
            )

            is DataContextNavigationArgument.Location -> DataContextPresentationModel.Location
        }
}
