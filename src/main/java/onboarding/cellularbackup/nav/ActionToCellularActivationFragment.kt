package onboarding.cellularbackup.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galdenix.node.onboarding.ui.model.OnboardingContextUiModel
import com.plumewifi.plume.R
import java.io.Serializable

/**
 * Navigation action to the cellular activation screen, carrying the onboarding context under the
 * key "onboardingContext".
 */
data class ActionToCellularActivationFragment (
  val onboardingContext : OnboardingContextUiModel = OnboardingContextUiModel.ONBOARDING
) : NavDirections {
  override val actionId: Int = R.id.action_cellularBackupFragment_to_cellularActivationFragment

  override val arguments: Bundle
    get() {
      // A fresh Bundle is built on every read, so callers never share one instance.
      return with (Bundle()) {
        // Parcelable is checked before Serializable. If the type is neither, the key is left out
        // and the reader falls back to ONBOARDING.
        if (Parcelable::class.java.isAssignableFrom(OnboardingContextUiModel::class.java)) {
          putParcelable("onboardingContext", this@ActionToCellularActivationFragment.onboardingContext as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingContextUiModel::class.java)) {
          putSerializable("onboardingContext", this@ActionToCellularActivationFragment.onboardingContext as Serializable)
        }
        this
      }
    }

  override fun toString(): String {
    return "ActionCellularBackupFragmentToCellularActivationFragment(onboardingContext=" + onboardingContext + ")"
  }
}
