package onboarding.cellularbackup.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galdenix.node.onboarding.ui.model.OnboardingContextUiModel
import com.plumewifi.plume.R
import java.io.Serializable

/**
 * Navigation action to the insert SIM screen, carrying the onboarding context, which defaults to
 * ONBOARDING.
 */
data class ActionToNortaTorFragment (
  val onboardingContext : OnboardingContextUiModel = OnboardingContextUiModel.ONBOARDING
) : NavDirections {
  override val actionId: Int = R.id.action_cellularBackupFragment_to_nortaTorFragment

  override val arguments: Bundle
    get() {
      // Each read builds a new Bundle. The key must match the one read by the destination's
      // arguments.
      return with (Bundle()) {
        // If the type is neither Parcelable nor Serializable, nothing is put, so the destination
        // sees its default.
        if (Parcelable::class.java.isAssignableFrom(OnboardingContextUiModel::class.java)) {
          putParcelable("onboardingContext", this@ActionToNortaTorFragment.onboardingContext as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingContextUiModel::class.java)) {
          putSerializable("onboardingContext", this@ActionToNortaTorFragment.onboardingContext as Serializable)
        }
        this
      }
    }

  override fun toString(): String {
    return "ActionCellularBackupFragmentToNortaTorFragment(onboardingContext=" + onboardingContext + ")"
  }
}
