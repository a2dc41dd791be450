/*
 * Directions for the move from the switch screen to cellular activation, passing the onboarding
 * context under one bundle key and defaulting to ONBOARDING when none is given.
 */
package app.onboarding.nav

import android.os.Bundle
import android.os.Parcelable
import com.galdenix.node.onboarding.ui.model.OnboardingContextUiModel
import com.plumewifi.plume.R
import java.io.Serializable

data class SwitchToBradeViaFragmentToCellularActivationFragment(
    val onboardingContext: OnboardingContextUiModel = OnboardingContextUiModel.ONBOARDING
) : androidx.navigation.NavDirections {

    /**
     * The navigation action id for the move to cellular activation.
     */
    override val actionId: Int = R.id.switchToBradeViaFragment_to_cellularActivationFragment
    override val arguments: Bundle get() {
        val bundle = Bundle()
        if(Parcelable::class.java.isAssignableFrom(OnboardingContextUiModel::class.java)) {
            // Parcelable is tried before Serializable, so a type implementing both is stored as a
            // parcelable; a type implementing neither leaves the bundle empty.
            bundle.putParcelable("onboardingContext", onboardingContext as Parcelable)
        } else if(Serializable::class.java.isAssignableFrom(OnboardingContextUiModel::class.java)) {
            bundle.putSerializable("onboardingContext", onboardingContext as Serializable)
        }
        return bundle
    }
}
