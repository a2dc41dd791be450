package updatemapper

import app.mapping4.PresentationMapper
import app.onboarding.domain.AccessType
import app.onboarding.domain.FirmwareInfoDomainModel
import firmware.summary.SummaryState

/**
 * Maps the location's firmware information to the summary the update screen shows. A finished
 * summary state (completed, updated, skipped or failed) is Completed with the pods' numbers; with no
 * update recommended there is nothing to update (Finished); an unknown or pending summary is still
 * Starting; any other is Updating. Updated pods are those whose own state is updated, completed or
 * skipped.
 */
class FirmwareInfoMapper : PresentationMapper<FirmwareInfoDomainModel, SummaryState>() {
    override fun map(input: FirmwareInfoDomainModel): SummaryState {
        val numberOfPods = input.nodes.size
        val numberOfUpdatedPods = input.nodes.count {
            it.state == AccessType.Updated || it.state == AccessType.Completed || it.state == AccessType.Skipped
        }
        return when {
            input.summaryState == AccessType.Completed || input.summaryState == AccessType.Updated ||
                input.summaryState == AccessType.Skipped || input.summaryState == AccessType.Failed ->
                SummaryState.Completed(numberOfPods, numberOfUpdatedPods)
            !input.upgradeRecommended -> SummaryState.Finished
            input.summaryState == AccessType.Unknown || input.summaryState == AccessType.Pending -> SummaryState.Starting
            else -> SummaryState.Updating(numberOfPods, numberOfUpdatedPods)
        }
    }
}
