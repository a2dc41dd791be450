/*
 * Builds a device selector presentation model from the matching UI model by passing nine fields
 * across by name, unchanged.
 */
package featureconfiguration.mapping

import app.mapping4.PresentationMapper
import presentation.DeviceSelectorPresentationModel
import selector.DeviceSelectorUiModel

class FeatureConfigurationMapper :
    PresentationMapper<DeviceSelectorUiModel, DeviceSelectorPresentationModel>() {
    /**
     * A new required parameter on the presentation model stops this call from compiling until it
     * gets a matching argument here.
     */
    public override fun map(input: DeviceSelectorUiModel): DeviceSelectorPresentationModel {
        return DeviceSelectorPresentationModel(
            macAddress = input.macAddress,
            name = input.name,
            assignedEmployeeImageUrl = input.assignedEmployeeImageUrl,
            sharedDeviceImage = input.sharedDeviceImage,
            isSelected = input.isSelected,
            category = input.category,
            brand = input.brand,
            model = input.model,
            isThisDevice = input.isThisDevice,
        )
    }
}
