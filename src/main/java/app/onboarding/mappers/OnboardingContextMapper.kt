/*
 * Reduces the three add-nodes contexts to two UI contexts. Onboarding keeps its own value, while
 * AnyNode and CellularNode both become SETTINGS, so this mapping cannot be reversed.
 */
package app.onboarding.mappers

import app.common.mapper2.UiMapper
import com.galdenix.node.onboarding.ui.model.OnboardingContextUiModel
import nodecontext.AddNodesContext

class OnboardingContextMapper : UiMapper<AddNodesContext, OnboardingContextUiModel>() {
    override fun mapInput(input: AddNodesContext): OnboardingContextUiModel {
        return when (input) {
            AddNodesContext.Onboarding -> OnboardingContextUiModel.ONBOARDING
            AddNodesContext.AnyNode, AddNodesContext.CellularNode, -> {
                OnboardingContextUiModel.SETTINGS
            }
        }
    }
}
