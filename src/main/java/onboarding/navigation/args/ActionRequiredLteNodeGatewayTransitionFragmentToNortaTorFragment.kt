/*
 * Describes the navigation action from the LTE node gateway transition screen to the NortaTor
 * screen, passing the onboarding context. It mirrors the cellular activation action in shape and
 * differs only in its action id, so both send the same argument under the same key.
 */
package onboarding.navigation.args

import android.os.Bundle
import android.os.Parcelable

import com.galdenix.node.onboarding.ui.model.OnboardingContextUiModel
import com.plumewifi.plume.R

import java.io.Serializable

import androidx.navigation.NavDirections

data class ActionRequiredLteNodeGatewayTransitionFragmentToNortaTorFragment(
    val onboardingContext: OnboardingContextUiModel = OnboardingContextUiModel.ONBOARDING
) : NavDirections {

    /**
     * The action id is fixed per class, and copy() keeps it while changing the context.
     */
    private val actionIdRes: Int = R.id.action_requiredLteNodeGatewayTransitionFragment_to_nortaTorFragment

    // Navigation action id
    override val actionId: Int get() = actionIdRes

    override val arguments: Bundle get() {
        val result = Bundle()
        // A Parcelable type is written with putParcelable; otherwise a Serializable type is
        // written with putSerializable.
        if (Parcelable::class.java.isAssignableFrom(OnboardingContextUiModel::class.java)) {
            result.putParcelable("onboardingContext", onboardingContext as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingContextUiModel::class.java)) {
            result.putSerializable("onboardingContext", onboardingContext as Serializable)
        }
        return result
    }
}
