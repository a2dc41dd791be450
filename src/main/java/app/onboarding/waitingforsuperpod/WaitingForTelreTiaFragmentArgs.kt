/*
 * Rebuilds the onboarding context from a navigation bundle written by the waiting-screen actions,
 * falling back to ONBOARDING when the key is absent.
 */
package app.onboarding.waitingforsuperpod

import android.os.Bundle
import android.os.Parcelable
import com.galdenix.node.onboarding.ui.model.OnboardingContextUiModel
import java.io.Serializable
import androidx.navigation.NavArgs

public data class WaitingForTelreTiaFragmentArgs(
    public val onboardingContext: OnboardingContextUiModel = OnboardingContextUiModel.ONBOARDING,
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): WaitingForTelreTiaFragmentArgs {
            // Sets the class loader so a stored parcelable or serializable value can be rebuilt
            // with this app's classes.
            bundle.setClassLoader(WaitingForTelreTiaFragmentArgs::class.java.classLoader)
            val _onboardingContext : OnboardingContextUiModel
            // A missing key gives ONBOARDING, matching the constructor default, but a key that is
            // present with a null value throws.
            if (bundle.containsKey("onboardingContext")) {
                // Fails only when the model implements neither interface, which raises
                // UnsupportedOperationException before anything is read.
                if (Parcelable::class.java.isAssignableFrom(OnboardingContextUiModel::class.java) ||
                                Serializable::class.java.isAssignableFrom(OnboardingContextUiModel::class.java)) {
                    // Casts to the nullable type first, so a stored null reaches the elvis and
                    // becomes an IllegalArgumentException.
                    _onboardingContext = bundle.get("onboardingContext") as OnboardingContextUiModel?
                            ?: throw IllegalArgumentException("Argument \"onboardingContext\" is marked as non-null but was passed a null value.")
                    } else {
                            throw UnsupportedOperationException(OnboardingContextUiModel::class.java.name +
                                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                _onboardingContext = OnboardingContextUiModel.ONBOARDING
            }
            return WaitingForTelreTiaFragmentArgs(_onboardingContext)
        }
    }
}
