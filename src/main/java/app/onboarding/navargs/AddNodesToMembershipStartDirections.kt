/*
 * Describes the navigation action from the add-nodes screen to the membership start screen,
 * carrying one onboarding context that defaults to ONBOARDING.
 */
package app.onboarding.navargs

import android.os.Bundle
import android.os.Parcelable
import app.navigation6.ArgumentsProvider
import com.galdenix.node.onboarding.ui.model.OnboardingContextUiModel
import com.plumewifi.plume.R
import java.io.Serializable

data class AddNodesToMembershipStartDirections(val onboardingContext: OnboardingContextUiModel = OnboardingContextUiModel.ONBOARDING) :
    ArgumentsProvider {

    override fun getId() = R.id.action_addNodesFragment_to_membershipStartFragment

    override fun getArguments() = Bundle().apply {
        // The Parcelable branch wins when the type implements both interfaces. With neither,
        // getArguments returns an empty Bundle instead of failing.
        if (Parcelable::class.java.isAssignableFrom(OnboardingContextUiModel::class.java)) {
            putParcelable("onboardingContext", onboardingContext as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingContextUiModel::class.java)) {
            putSerializable("onboardingContext", onboardingContext as Serializable)
        }
    }

    override fun toString() = "ActionAddNodesFragmentToMembershipStartFragment(onboardingContext=$onboardingContext)"
}
