/*
 * Describes the navigation action from the LTE node gateway transition screen to cellular
 * activation, with the onboarding context as its only argument. The navigation component reads
 * actionId and arguments, and the bundle is rebuilt on every access from the current context,
 * which defaults to ONBOARDING.
 */
package onboarding.navigation.args

import android.os.Bundle
import android.os.Parcelable

import com.galdenix.node.onboarding.ui.model.OnboardingContextUiModel
import com.plumewifi.plume.R

import java.io.Serializable

import androidx.navigation.NavDirections

data class ActionRequiredLteNodeGatewayTransitionFragmentToCellularActivationFragment(
    val onboardingContext: OnboardingContextUiModel = OnboardingContextUiModel.ONBOARDING
) : NavDirections {

    private val actionIdRes: Int = R.id.action_requiredLteNodeGatewayTransitionFragment_to_cellularActivationFragment

    // Navigation action id
    override val actionId: Int get() = actionIdRes

    /**
     * Each read builds a new Bundle, so changes made to a returned bundle are not kept.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        // Reflection at runtime chooses the storage form: Parcelable is tried first, and
        // Serializable only when the type is not Parcelable.
        if (Parcelable::class.java.isAssignableFrom(OnboardingContextUiModel::class.java)) {
            // The key string is how the receiving side finds the value, so it must stay in step
            // with that reader.
            result.putParcelable("onboardingContext", onboardingContext as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingContextUiModel::class.java)) {
            result.putSerializable("onboardingContext", onboardingContext as Serializable)
        }
        return result
    }
}
