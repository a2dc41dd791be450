/*
 * Copies a freeze device's MAC address, name and icon URL field for field into its presentation
 * model, with no conversion or defaults.
 */
package app.freeze.mapper

import freeze.presentation.FreezeDevicePresentationModel
import app.freeze2.FreezeDeviceDomainModel

import app.mapping4.PresentationMapper

class FreezeDeviceDomainToPresentationMapper :
    PresentationMapper<FreezeDeviceDomainModel, FreezeDevicePresentationModel>() {

    override fun map(input: FreezeDeviceDomainModel): FreezeDevicePresentationModel {
        return FreezeDevicePresentationModel(
            deviceMacAddress = input.deviceMacAddress,
            deviceName = input.deviceName,
            deviceIconUrl = input.deviceIconUrl
        )
    }
}
