package onboarding.cellularbackup.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galdenix.node.onboarding.ui.model.OnboardingContextUiModel
import com.plumewifi.plume.R
import java.io.Serializable

/**
 * Navigation action to the required LTE node gateway transition screen, carrying the onboarding
 * context under the key "onboardingContext".
 */
data class ActionToRequiredLteNodeGatewayTransitionFragment (
  val onboardingContext : OnboardingContextUiModel = OnboardingContextUiModel.ONBOARDING
) : NavDirections {
  override val actionId: Int = R.id.action_cellularBackupFragment_to_requiredLteNodeGatewayTransitionFragment

  override val arguments: Bundle
    get() {
      // A new Bundle is built per read. Parcelable wins over Serializable when the type is both.
      return with (Bundle()) {
        if (Parcelable::class.java.isAssignableFrom(OnboardingContextUiModel::class.java)) {
          putParcelable("onboardingContext", this@ActionToRequiredLteNodeGatewayTransitionFragment.onboardingContext as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingContextUiModel::class.java)) {
          // If neither branch matches, the bundle stays empty and no error is raised here.
          putSerializable("onboardingContext", this@ActionToRequiredLteNodeGatewayTransitionFragment.onboardingContext as Serializable)
        }
        this
      }
    }

  override fun toString(): String {
    return "ActionCellularBackupFragmentToRequiredLteNodeGatewayTransitionFragment(onboardingContext=" + onboardingContext + ")"
  }
}
