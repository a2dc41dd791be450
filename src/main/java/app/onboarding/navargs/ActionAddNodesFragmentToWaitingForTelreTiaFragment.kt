/*
 * Pairs one fixed navigation action id with a Bundle that carries the onboarding context under the
 * key "onboardingContext", so that a NavController can run the action and hand the context to the
 * destination.
 */
package app.onboarding.navargs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galdenix.node.onboarding.ui.model.OnboardingContextUiModel
import com.plumewifi.plume.R
import java.io.Serializable

/**
 * The onboarding context defaults to ONBOARDING when the caller gives none.
 */
data class ActionAddNodesFragmentToWaitingForTelreTiaFragment(
    val onboardingContext : OnboardingContextUiModel = OnboardingContextUiModel.ONBOARDING
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_addNodesFragment_to_waitingForTelreTiaFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The type check runs each time the arguments are read; if OnboardingContextUiModel
            // were neither Parcelable nor Serializable, the Bundle would come back empty and no
            // error would be raised.
            if (Parcelable::class.java.isAssignableFrom(OnboardingContextUiModel::class.java)) {
                result.putParcelable("onboardingContext", this.onboardingContext as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(OnboardingContextUiModel::class.java)) {
                result.putSerializable("onboardingContext", this.onboardingContext as Serializable)
            }
            return result
        }
}
