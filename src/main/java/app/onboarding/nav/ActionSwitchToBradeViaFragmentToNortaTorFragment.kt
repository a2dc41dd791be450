/*
 * Navigation directions for one move out of the switch screen: the navigation library uses
 * actionId to find the move and arguments to fill the destination's bundle, with the onboarding
 * context defaulting to ONBOARDING when the caller passes none.
 */
package app.onboarding.nav

import android.os.Bundle
import android.os.Parcelable
import com.galdenix.node.onboarding.ui.model.OnboardingContextUiModel
import com.plumewifi.plume.R
import java.io.Serializable

data class ActionSwitchToBradeViaFragmentToNortaTorFragment(
    val onboardingContext: OnboardingContextUiModel = OnboardingContextUiModel.ONBOARDING
) : androidx.navigation.NavDirections {

    /**
     * The navigation action id for this move to the SIM insertion screen.
     */
    override val actionId: Int = R.id.action_switchToBradeViaFragment_to_nortaTorFragment
    override val arguments: Bundle get() {
        // Each read builds a new bundle, so editing the result does not change this object.
        val bundle = Bundle()
        if(Parcelable::class.java.isAssignableFrom(OnboardingContextUiModel::class.java)) {
            bundle.putParcelable("onboardingContext", onboardingContext as Parcelable)
        } else if(Serializable::class.java.isAssignableFrom(OnboardingContextUiModel::class.java)) {
            bundle.putSerializable("onboardingContext", onboardingContext as Serializable)
        }
        return bundle
    }
}
