/*
 * Describes one navigation action from the gateway-online screen to the add-nodes screen, carrying
 * two context values that both default to ONBOARDING. A navigation controller reads actionId to
 * pick the destination and arguments to hand the two values to it.
 */
package onboarding.gatewayonline

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galdenix.node.onboarding.ui.addnodes.AddNodesContextUiModel
import com.galdenix.node.onboarding.ui.model.OnboardingContextUiModel
import com.plumewifi.plume.R
import java.io.Serializable

public data class ActionGatewayOnlineFragmentToAddNodesFragment(
  public val onboardingContext: OnboardingContextUiModel =
      com.galdenix.node.onboarding.ui.model.OnboardingContextUiModel.ONBOARDING,
  public val addNodesContext: AddNodesContextUiModel =
      com.galdenix.node.onboarding.ui.addnodes.AddNodesContextUiModel.ONBOARDING
) : NavDirections {
  override public val actionId: Int = R.id.action_gatewayOnlineFragment_to_addNodesFragment

  /**
   * Builds a new Bundle on every read, so edits to a returned Bundle never reach this object.
   */
  override public val arguments: Bundle
    get() {
      val result = Bundle()
      // Each key is written as Parcelable if the model type supports it, else as Serializable; a
      // type supporting neither is silently left out of the Bundle.
      if (Parcelable::class.java.isAssignableFrom(OnboardingContextUiModel::class.java)) {
        result.putParcelable("onboardingContext", this.onboardingContext as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(OnboardingContextUiModel::class.java)) {
        result.putSerializable("onboardingContext", this.onboardingContext as Serializable)
      }
      if (Parcelable::class.java.isAssignableFrom(AddNodesContextUiModel::class.java)) {
        result.putParcelable("addNodesContext", this.addNodesContext as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(AddNodesContextUiModel::class.java)) {
        result.putSerializable("addNodesContext", this.addNodesContext as Serializable)
      }
      return result
    }
}
