/*
 * Turns a household relation domain model into a presentation model. It copies the basic-mode and
 * GardeRio flags and counts the connected devices across all owners.
 */
package device.presentation

import app.household.presentation.VelmeRelPresentationModel
import app.mapping4.PresentationMapper
import app.owners.model.VelmeRelDomainModel

class DeviceCountMapper(
    deviceOwnerDomainToPresentationMapper: HouseholdOwnerMapper
) : PresentationMapper<VelmeRelDomainModel, VelmeRelPresentationModel>() {
    /**
     * The total adds each owner's device count, so owners with 2 and 3 devices give 5, and an
     * empty owner list gives 0.
     */
    override fun map(input: VelmeRelDomainModel): VelmeRelPresentationModel {
        return VelmeRelPresentationModel(
            isBasicMode = input.isBasicMode,
            isGardeRioEnabled = input.isGardeRioEnabled,
            totalConnectedDevices = input.owner.sumOf { owner -> owner.devices.count() }
        )
    }
}
