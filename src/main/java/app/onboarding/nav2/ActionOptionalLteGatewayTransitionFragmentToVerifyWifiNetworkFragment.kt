/*
 * Describes the navigation action from the optional LTE gateway transition screen to Wi-Fi network
 * verification, carrying the onboarding context. The navigation controller reads actionId to pick
 * the destination and arguments to fill it, so the destination must read the same
 * onboardingContext key.
 */
package app.onboarding.nav2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galdenix.node.onboarding.ui.model.OnboardingContextUiModel
import com.plumewifi.plume.R.id as ResourceIds
import java.io.Serializable

/**
 * The context defaults to ONBOARDING when none is passed.
 */
data class ActionOptionalLteGatewayTransitionFragmentToVerifyWifiNetworkFragment(
    val onboardingContext: OnboardingContextUiModel = OnboardingContextUiModel.ONBOARDING
) : NavDirections {
    override val actionId: Int = ResourceIds.action_optionalLteGatewayTransitionFragment_to_verifyWifiNetworkFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            // The Bundle method is chosen at run time from the context type; if the type is
            // neither Parcelable nor Serializable, no entry is written and a fresh Bundle is built
            // on each read.
            if (Parcelable::class.java.isAssignableFrom(OnboardingContextUiModel::class.java)) {
                putParcelable("onboardingContext", this@ActionOptionalLteGatewayTransitionFragmentToVerifyWifiNetworkFragment.onboardingContext as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(OnboardingContextUiModel::class.java)) {
                putSerializable("onboardingContext", this@ActionOptionalLteGatewayTransitionFragmentToVerifyWifiNetworkFragment.onboardingContext as Serializable)
            }
        }
}
