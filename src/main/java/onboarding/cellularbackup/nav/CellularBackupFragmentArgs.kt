package onboarding.cellularbackup.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galdenix.node.onboarding.ui.model.OnboardingContextUiModel
import java.io.Serializable

data class CellularBackupFragmentArgs(
  val onboardingContext: OnboardingContextUiModel = OnboardingContextUiModel.ONBOARDING,
  val quitAppOnExit: Boolean = true
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CellularBackupFragmentArgs {
      // The class loader must be set before reading a Parcelable or Serializable value, or
      // unmarshalling can fail to find the class.
      bundle.setClassLoader(CellularBackupFragmentArgs::class.java.classLoader)
      val __onboardingContext : OnboardingContextUiModel
      if (bundle.containsKey("onboardingContext")) {
        // An absent key falls back to ONBOARDING, but a key that is present and holds null throws
        // instead of defaulting.
        if (Parcelable::class.java.isAssignableFrom(OnboardingContextUiModel::class.java) ||
            Serializable::class.java.isAssignableFrom(OnboardingContextUiModel::class.java)) {
          __onboardingContext = bundle.get("onboardingContext") as OnboardingContextUiModel?
              ?: throw IllegalArgumentException("Argument \"onboardingContext\" is marked as non-null " +
                  "but was passed a null value.")
        } else {
          throw UnsupportedOperationException(OnboardingContextUiModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __onboardingContext = OnboardingContextUiModel.ONBOARDING
      }
      val __quitAppOnExit : Boolean
      // An absent key defaults to true, the same default as the constructor.
      if (bundle.containsKey("quitAppOnExit")) {
        __quitAppOnExit = bundle.getBoolean("quitAppOnExit")
      } else {
        __quitAppOnExit = true
      }
      // Keys must match the names written by the action classes, "onboardingContext" and
      // "quitAppOnExit".
      return CellularBackupFragmentArgs(__onboardingContext, __quitAppOnExit)
    }
  }
}
