/*
 * Maps the firmware update summary state to the UI update status.
 */
package app.lte.state

import app.common.mapper2.UiMapper
import firmware.summary.SummaryState
import firmware.update2.FirmwareUpdateStatus

class LteConnectionStateMapper : UiMapper<SummaryState, FirmwareUpdateStatus>() {
    override fun mapInput(input: SummaryState): FirmwareUpdateStatus {
        // Updating and Completed carry the pod total and the updated pod count across, in that
        // order. Starting and Finished carry nothing.
        return when (input) {
            is SummaryState.Starting -> FirmwareUpdateStatus.Starting
            is SummaryState.Updating -> FirmwareUpdateStatus.Updating(
                input.numberOfPods,
                input.numberOfUpdatedPods
            )
            is SummaryState.Finished -> FirmwareUpdateStatus.Finished
            is SummaryState.Completed -> FirmwareUpdateStatus.Completed(
                input.numberOfPods,
                input.numberOfUpdatedPods
            )
        }
    }
}
