/*
 * Builds the same PrimaryAssignableDevicePresentationModel as HomeDeviceToDeviceUiMapper but from
 * an AssignableDeviceDomainModel, passing every value through unchanged; being internal, it can
 * only be created within this module.
 */
package device.mapping2

import app.device.models.AssignableDeviceDomainModel
import app.mapping4.PresentationMapper
import assignable.presentation.PrimaryAssignableDevicePresentationModel

internal class UserToDeviceUiMapper :
    PresentationMapper<AssignableDeviceDomainModel, PrimaryAssignableDevicePresentationModel>() {
    override fun map(input: AssignableDeviceDomainModel): PrimaryAssignableDevicePresentationModel {
        return PrimaryAssignableDevicePresentationModel(
            macAddress = input.macAddress,
            deviceIconResourceName = input.iconResourceName,
            name = input.name,
            isThisDevice = input.isCurrentDevice
        )
    }
}
