package app.auth.mapping

import app.common.mapper2.UiMapper
import app.devices.ui2.ItemDescription
import devicestate.Schedule

/**
 * Maps a device's freeze schedule to the description line shown under a device item; Frozen has no
 * description here.
 */
class DeviceItemDescriptionSubtextStatePresentationToUiMapper :
    UiMapper<Schedule, ItemDescription>() {
    override fun mapInput(input: Schedule): ItemDescription {
        return when (input) {
            Schedule.Paused -> ItemDescription.OneTimeAccessDescription
            Schedule.Active -> ItemDescription.FreezeInternetDescription
            is Schedule.Frozen -> {
                // Any Frozen schedule input fails here, so callers must only pass the other three
                // cases.
                throw NullPointerException() // not supported by this mapper
            }
            Schedule.Unscheduled -> ItemDescription.EmptyDescription
        }
    }

}
