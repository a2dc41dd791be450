/*
 * Describes the navigation action from the add-nodes screen to the optional LTE gateway transition
 * screen, passing only the onboarding context, which defaults to ONBOARDING.
 */
package app.onboarding.navargs

import android.os.Bundle
import android.os.Parcelable
import app.navigation6.ArgumentsProvider
import com.galdenix.node.onboarding.ui.model.OnboardingContextUiModel
import com.plumewifi.plume.R
import java.io.Serializable

data class AddNodesToOptionalLteGatewayTransitionDirections(val onboardingContext: OnboardingContextUiModel = OnboardingContextUiModel.ONBOARDING) :
    ArgumentsProvider {

    override fun getId() = R.id.action_addNodesFragment_to_optionalLteGatewayTransitionFragment

    override fun getArguments() = Bundle().apply {
        // The context is stored under the onboardingContext key as Parcelable, or else as
        // Serializable. If the type is neither, no key is written and nothing is thrown.
        if (Parcelable::class.java.isAssignableFrom(OnboardingContextUiModel::class.java)) {
            putParcelable("onboardingContext", onboardingContext as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingContextUiModel::class.java)) {
            putSerializable("onboardingContext", onboardingContext as Serializable)
        }
    }

    override fun toString() =
        "ActionAddNodesFragmentToOptionalLteGatewayTransitionFragment(onboardingContext=$onboardingContext)"
}
