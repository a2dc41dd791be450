/*
 * Mirrors the firmware update action except for the action id, writing the context under the same
 * key.
 */
package app.onboarding.waitingforsuperpod

import android.os.Bundle
import android.os.Parcelable
import com.galdenix.node.onboarding.ui.model.OnboardingContextUiModel
import com.plumewifi.plume.R
import java.io.Serializable
import androidx.navigation.NavDirections

public data class ActionWaitingForTelreTiaFragmentToVerifyWifiNetworkFragment(
    public val onboardingContext: OnboardingContextUiModel = OnboardingContextUiModel.ONBOARDING,
) : NavDirections {
    /**
     * A new Bundle is built on each read, so it reflects this instance's onboardingContext, and
     * changing it does not touch this object.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(OnboardingContextUiModel::class.java)) {
            result.putParcelable("onboardingContext", this.onboardingContext as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingContextUiModel::class.java)) {
            result.putSerializable("onboardingContext", this.onboardingContext as
                    Serializable)
        }
        return result
    }

    /**
     * The only member that differs from the sibling action, so a wrong id silently routes
     * elsewhere.
     */
    override val actionId: Int = R.id.action_waitingForTelreTiaFragment_to_verifyWifiNetworkFragment
}
