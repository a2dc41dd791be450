/*
 * Room-assignment summaries that expose two shared flags: whether the action buttons are enabled
 * and whether the progress bar shows. Each subtype passes its own flags to the base constructor
 * and also overrides the open properties with getters that read those same fields.
 */
package velraria.summary

import androidx.annotation.DrawableRes
import dradatec.RoomAssignmentState

sealed class DeviceRoomSummary(
    open val actionButtonsEnabled: Boolean,
    open val progressBarVisible: Boolean
) {

    /**
     * A summary of the data required to show a motion device's room assignment.
     */
    data class SetDradaTecRoomAssignmentSummary(
        val deviceMacAddress: String,
        @DrawableRes
        val deviceIconResourceId: Int,
        val deviceName: String,
        val roomAssignmentState: RoomAssignmentState,
        val suggestedRooms: Collection<String>,
        val isActionButtonsEnabled: Boolean,
        val isProgressBarVisible: Boolean
    ) : DeviceRoomSummary(isActionButtonsEnabled, isProgressBarVisible) {
        override val actionButtonsEnabled: Boolean
            get() = isActionButtonsEnabled

        override val progressBarVisible: Boolean
            get() = isProgressBarVisible
    }

    /**
     * A plain class rather than a data class, so two FlagSummary instances with the same flags are
     * not equal unless they are the same object.
     */
    class FlagSummary(
        val hasActionButtons: Boolean,
        val hasProgressBar: Boolean
    ) : DeviceRoomSummary(hasActionButtons, hasProgressBar) {

        override val actionButtonsEnabled: Boolean
            get() = hasActionButtons

        override val progressBarVisible: Boolean
            get() = hasProgressBar
    }
}
