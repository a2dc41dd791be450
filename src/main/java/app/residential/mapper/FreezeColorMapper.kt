/*
 * Picks a color resource ID for a device's freeze icon. A disconnected device always gets
 * secondary, and a connected one gets a color by freeze state, for example goodY for one-time
 * access.
 */
package app.residential.mapper

import app.common.mapper2.UiMapper
import app.household.presentation.DevicePresentationModel
import com.plumewifi.plume.R
import freeze.mapping.FreezeState

class FreezeColorMapper : UiMapper<DevicePresentationModel, Int>() {

    override fun mapInput(input: DevicePresentationModel): Int = when {
        input.isConnected -> when (input.freezeState) {
            is FreezeState.Scheduled -> R.color.primaryDesaturated
            is FreezeState.ScheduledOneTimeAccess -> R.color.goodY
            else -> R.color.freeze
        }

        else -> R.color.secondary
    }
}
