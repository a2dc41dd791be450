/*
 * Maps the approval period chosen in the UI to the presentation period of the same name.
 */
package app.torrenix.mapper2

import app.mapping4.PresentationMapper
import com.galdenix.torrenix.presentation.guardevents.model.ApprovalPeriodPresentationModel
import com.galdenix.residential.ui.torrenix.model.ApprovalPeriodUiModel

class ApprovalPeriodMapper() :
    PresentationMapper<ApprovalPeriodUiModel, ApprovalPeriodPresentationModel>() {
    override fun map(input: ApprovalPeriodUiModel): ApprovalPeriodPresentationModel {
        // The when has no else, so it compiles only while it covers every ApprovalPeriodUiModel
        // case.
        return when (input) {
            ApprovalPeriodUiModel.EndOfDay -> ApprovalPeriodPresentationModel.EndOfDay
            ApprovalPeriodUiModel.ThirtyDays -> ApprovalPeriodPresentationModel.ThirtyDays
        }
    }
}
