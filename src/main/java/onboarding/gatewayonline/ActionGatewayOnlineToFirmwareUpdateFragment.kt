/*
 * Navigation action from the gateway-online screen to the firmware update screen, passing one
 * onboarding context, ONBOARDING by default, to the destination through the arguments Bundle.
 */
package onboarding.gatewayonline

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galdenix.node.onboarding.ui.model.OnboardingContextUiModel
import com.plumewifi.plume.R
import java.io.Serializable

public data class ActionGatewayOnlineToFirmwareUpdateFragment(
  public val onboardingContext: OnboardingContextUiModel =
      com.galdenix.node.onboarding.ui.model.OnboardingContextUiModel.ONBOARDING
) : NavDirections {
  override public val actionId: Int = R.id.action_gatewayOnline_to_firmwareUpdateFragment

  override public val arguments: Bundle
    get() {
      val result = Bundle()
      // The type check runs at every read; the value goes in as Parcelable first, Serializable
      // second, or not at all.
      if (Parcelable::class.java.isAssignableFrom(OnboardingContextUiModel::class.java)) {
        result.putParcelable("onboardingContext", this.onboardingContext as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(OnboardingContextUiModel::class.java)) {
        result.putSerializable("onboardingContext", this.onboardingContext as Serializable)
      }
      return result
    }
}
