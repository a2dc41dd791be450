/*
 * Converts the backend freeze-state response into the timeout data model, renaming expiresAt and
 * isAllDevicesFrozen along the way.
 */
package app.household.mapping

import mapper.DomainMapper as DependencyProvider
import freeze.model.FreezeStateResponseApiModel
import freeze.model.TimeoutDataModel

/**
 * Maps a [FreezeStateResponseApiModel] to [TimeoutDataModel]
 */
internal class HouseholdStateMapper : DependencyProvider<FreezeStateResponseApiModel, TimeoutDataModel>() {
    override fun map(input: FreezeStateResponseApiModel): TimeoutDataModel = TimeoutDataModel(
        timeoutTimestamp = input.expiresAt,
        isFreezeFullyApplied = input.isAllDevicesFrozen,
        includedDeviceMacs = input.includedDeviceMacs.orEmpty(),
        includedPersonIds = input.includedPersonIds.orEmpty()
    )
}
