/*
 * Navigation action that packs the onboarding context into an arguments bundle under the
 * ONBOARDING default.
 */
package app.onboarding.waitingforsuperpod

import android.os.Bundle
import android.os.Parcelable
import com.galdenix.node.onboarding.ui.model.OnboardingContextUiModel
import com.plumewifi.plume.R
import java.io.Serializable
import androidx.navigation.NavDirections

public data class ActionWaitingForTelreTiaFragmentToFirmwareUpdateFragment(
    public val onboardingContext: OnboardingContextUiModel = OnboardingContextUiModel.ONBOARDING,
) : NavDirections {
    override val arguments: Bundle get() {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is written as a
        // parcel; if neither check passes, the bundle stays empty and the receiver falls back to
        // its default.
        if (Parcelable::class.java.isAssignableFrom(OnboardingContextUiModel::class.java)) {
            // The key must match the one WaitingForTelreTiaFragmentArgs.fromBundle reads, or the
            // default is used.
            result.putParcelable("onboardingContext", this.onboardingContext as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingContextUiModel::class.java)) {
            result.putSerializable("onboardingContext", this.onboardingContext as
                    Serializable)
        }
        return result
    }

    /**
     * Resource id the navigation controller resolves in the graph to choose the destination.
     */
    override val actionId: Int = R.id.action_waitingForTelreTiaFragment_to_firmwareUpdateFragment
}
