/*
 * Describes the navigation action from the firmware update screen to the Wi-Fi verification
 * screen, carrying an onboarding context that defaults to ONBOARDING.
 */
package onboarding.firmware

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galdenix.node.onboarding.ui.model.OnboardingContextUiModel
import com.plumewifi.plume.R
import java.io.Serializable

data class ActionFirmwareUpdateFragmentToVerifyWifiNetworkFragment(
    val onboardingContext: OnboardingContextUiModel = OnboardingContextUiModel.ONBOARDING
) : NavDirections {
  override val actionId: Int = R.id.action_firmwareUpdateFragment_to_verifyWifiNetworkFragment
  override val arguments: Bundle
    get() {
      // A fresh Bundle is built on every read of arguments.
      val result = Bundle()
      // Parcelable is tried before Serializable; if neither applies, the bundle comes back empty,
      // without the key.
      if (Parcelable::class.java.isAssignableFrom(OnboardingContextUiModel::class.java)) {
        result.putParcelable("onboardingContext", this.onboardingContext as Parcelable)
      }
      else if (Serializable::class.java.isAssignableFrom(OnboardingContextUiModel::class.java)) {
        result.putSerializable("onboardingContext", this.onboardingContext as Serializable)
      }
      return result
    }
}
