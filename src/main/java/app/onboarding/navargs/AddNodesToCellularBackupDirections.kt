/*
 * Describes the navigation action from the add-nodes screen to cellular backup. getId names the
 * action, and getArguments packs the onboarding context and the quit-on-exit flag into a new
 * Bundle on each call.
 */
package app.onboarding.navargs

import android.os.Bundle
import android.os.Parcelable
import app.navigation6.ArgumentsProvider
import com.galdenix.node.onboarding.ui.model.OnboardingContextUiModel
import com.plumewifi.plume.R
import java.io.Serializable

data class AddNodesToCellularBackupDirections(
    val onboardingContext: OnboardingContextUiModel = OnboardingContextUiModel.ONBOARDING,
    val quitAppOnExit: Boolean = true
) : ArgumentsProvider {

    override fun getId() = R.id.action_addNodesFragment_to_cellularBackupFragment

    override fun getArguments() = Bundle().apply {
        // Parcelable is checked before Serializable. If the context type is neither, the
        // onboardingContext key is left out and no error is raised.
        if (Parcelable::class.java.isAssignableFrom(OnboardingContextUiModel::class.java)) {
            putParcelable("onboardingContext", onboardingContext as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingContextUiModel::class.java)) {
            putSerializable("onboardingContext", onboardingContext as Serializable)
        }
        putBoolean("quitAppOnExit", quitAppOnExit)
    }

    override fun toString() =
        "ActionAddNodesFragmentToCellularBackupFragment(onboardingContext=$onboardingContext, quitAppOnExit=$quitAppOnExit)"
}
