/*
 * Carries the navigation action from the NortaTor screen to the cellular activation screen. It
 * passes the onboarding context under the key onboardingContext, the same key that
 * NortaTorFragmentArgs reads.
 */
package onboarding.nortator.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galdenix.node.onboarding.ui.model.OnboardingContextUiModel
import com.plumewifi.plume.R
import java.io.Serializable

/**
 * Defaults to ONBOARDING when the caller passes no context.
 */
class NortaTorFragmentToCellularActivationFragment(
    val onboardingContext: OnboardingContextUiModel = OnboardingContextUiModel.ONBOARDING,
) : NavDirections {
    override val actionId: Int = R.id.nortaTorFragment_to_cellularActivationFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The context is stored as Parcelable if the model type implements it, otherwise as
            // Serializable. With neither, the Bundle stays empty.
            if (Parcelable::class.java.isAssignableFrom(OnboardingContextUiModel::class.java)) {
                result.putParcelable("onboardingContext", this.onboardingContext as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(OnboardingContextUiModel::class.java)) {
                result.putSerializable("onboardingContext", this.onboardingContext as Serializable)
            }
            return result
        }

    override fun toString(): String {
        return "NortaTorFragmentToCellularActivationFragment(onboardingContext=$onboardingContext)"
    }

    /**
     * Equality and hash code both rest only on the context, so two actions with the same context
     * are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NortaTorFragmentToCellularActivationFragment) return false
        return onboardingContext == other.onboardingContext
    }

    override fun hashCode(): Int {
        return onboardingContext.hashCode()
    }
}
