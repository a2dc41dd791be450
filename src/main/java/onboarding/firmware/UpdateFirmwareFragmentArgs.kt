/*
 * Rebuilds the firmware update screen's arguments from a bundle, reading the onboarding context
 * under the key onboardingContext and falling back to ONBOARDING when the key is absent.
 */
package onboarding.firmware

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galdenix.node.onboarding.ui.model.OnboardingContextUiModel
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * Navigation arguments of the firmware update screen. Use [fromBundle] to read them
 * from the destination's arguments bundle.
 */
data class UpdateFirmwareFragmentArgs(
    val onboardingContext: OnboardingContextUiModel = OnboardingContextUiModel.ONBOARDING
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): UpdateFirmwareFragmentArgs {
      var onboardingContext: OnboardingContextUiModel?
      val __bundle = bundle
      // Using this class's loader lets the bundle unmarshal the app's own model type when the
      // value is read.
      __bundle.classLoader = UpdateFirmwareFragmentArgs::class.java.classLoader
      if (__bundle.containsKey("onboardingContext")) {
        if (Parcelable::class.java.isAssignableFrom(OnboardingContextUiModel::class.java)
             || Serializable::class.java.isAssignableFrom(OnboardingContextUiModel::class.java)) {
          // A key that is present but holds null is rejected, unlike a missing key, which gets the
          // default.
          onboardingContext = __bundle.get("onboardingContext") as OnboardingContextUiModel?
          if (onboardingContext == null) {
            throw IllegalArgumentException("Argument \"onboardingContext\" is marked as non-null but was passed a null value.")
          }
        }
        else {
          // Reached only if the model type is neither Parcelable nor Serializable, so the value
          // cannot be read.
          throw UnsupportedOperationException(OnboardingContextUiModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      }
      else {
        onboardingContext = OnboardingContextUiModel.ONBOARDING
      }
      return UpdateFirmwareFragmentArgs(onboardingContext)
    }
  }
}
