/*
 * Builds a short freeze description from a device's freeze state using fixed English text. A
 * schedule named Night gives "Freeze, Night", and any state not listed gives an empty string.
 */
package app.residential.mapper

import app.common.mapper2.UiMapper
import app.household.presentation.DevicePresentationModel
import freeze.mapping.FreezeState

class FreezeDescriptionMapper : UiMapper<DevicePresentationModel, String>() {
    override fun mapInput(input: DevicePresentationModel): String {
        return when (val freezeState = input.freezeState) {
            is FreezeState.Scheduled -> {
                "Freeze, ${freezeState.name}"
            }

            is FreezeState.Frozen -> {
                "Internet frozen"
            }

            is FreezeState.ScheduledOneTimeAccess -> {
                "One-time access granted"
            }

            else -> ""
        }
    }
}
