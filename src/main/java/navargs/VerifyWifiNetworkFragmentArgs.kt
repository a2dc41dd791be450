/*
 * Builds the fragment's navigation arguments from a Bundle, with one optional onboarding context
 * argument. When the key is missing, the result holds ONBOARDING, the same value as the
 * constructor default. When the key is present, the argument type must be Parcelable or
 * Serializable, otherwise UnsupportedOperationException is thrown. A stored null value throws
 * IllegalArgumentException instead of falling back to the default.
 */
package navargs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galdenix.node.onboarding.ui.model.OnboardingContextUiModel
import java.io.Serializable

data class VerifyWifiNetworkFragmentArgs(val onboardingContext: OnboardingContextUiModel = OnboardingContextUiModel.ONBOARDING) :
    NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VerifyWifiNetworkFragmentArgs {
            var onboardingContext: OnboardingContextUiModel
            // The class loader is set before any value is read so that app classes stored in the
            // bundle can be unmarshalled.
            bundle.classLoader =
                VerifyWifiNetworkFragmentArgs::class.java.classLoader
            if (bundle.containsKey("onboardingContext")) {
                // Enum classes implement Serializable, so an enum argument type passes this check.
                if (!Parcelable::class.java.isAssignableFrom(
                        OnboardingContextUiModel::class.java
                    ) && !Serializable::class.java.isAssignableFrom(
                        OnboardingContextUiModel::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        OnboardingContextUiModel::class.java.getName().toString() + " must implement Parcelable or Serializable or must be an Enum."
                    )
                } else {
                    onboardingContext = bundle["onboardingContext"] as OnboardingContextUiModel?
                        ?: throw IllegalArgumentException("Argument \"onboardingContext\" is marked as non-null but was passed a null value.")
                    return VerifyWifiNetworkFragmentArgs(onboardingContext)
                }
            } else {
                onboardingContext = OnboardingContextUiModel.ONBOARDING
                return VerifyWifiNetworkFragmentArgs(onboardingContext)
            }
        }
    }
}
