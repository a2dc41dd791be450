/*
 * Translates each initial membership subscription detail from the presentation model into the UI
 * model case of the same name, one to one. Nothing is carried over beyond which case was chosen.
 */
package membership.subscription.mapping

import app.common.mapper2.UiMapper
import com.galdenix.residential.presentation.membership.initialsubscription.model.InitialMembershipSubscriptionDetailPresentationModel
import com.galdenix.residential.ui.membership.initialsubscription.membershipinfo.model.InitialMembershipSubscriptionDetailUiModel

class InitialMembershipSubscriptionDetailMapper :
    UiMapper<InitialMembershipSubscriptionDetailPresentationModel, InitialMembershipSubscriptionDetailUiModel>() {
    override fun mapInput(input: InitialMembershipSubscriptionDetailPresentationModel): InitialMembershipSubscriptionDetailUiModel {
        // The when has no else branch, so it compiles only while it covers every presentation
        // case. Adding a case there stops compilation here until a matching branch is added.
        return when (input) {
            InitialMembershipSubscriptionDetailPresentationModel.Payment -> InitialMembershipSubscriptionDetailUiModel.Payment
            InitialMembershipSubscriptionDetailPresentationModel.Guard -> InitialMembershipSubscriptionDetailUiModel.Guard
            InitialMembershipSubscriptionDetailPresentationModel.Sense -> InitialMembershipSubscriptionDetailUiModel.Sense
            InitialMembershipSubscriptionDetailPresentationModel.Adapt -> InitialMembershipSubscriptionDetailUiModel.Adapt
            InitialMembershipSubscriptionDetailPresentationModel.Control -> InitialMembershipSubscriptionDetailUiModel.Control
            InitialMembershipSubscriptionDetailPresentationModel.BasicMode -> InitialMembershipSubscriptionDetailUiModel.BasicMode
        }
    }
}
