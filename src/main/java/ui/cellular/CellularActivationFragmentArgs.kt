/*
 * Holds the navigation arguments for the cellular activation screen, which carry one onboarding
 * context that defaults to ONBOARDING. fromBundle rebuilds them from a Bundle. When the key is
 * present, the stored value is read and cast, and a null value is rejected. When the key is
 * absent, the same default as the constructor is used.
 */
package ui.cellular

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galdenix.node.onboarding.ui.model.OnboardingContextUiModel
import messages.ClassNameMessageBuilder
import navargs.BundleArgs
import java.io.Serializable

data class CellularActivationFragmentArgs(
    val onboardingContext: OnboardingContextUiModel = OnboardingContextUiModel.ONBOARDING
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CellularActivationFragmentArgs {
            val __onboardingContext : OnboardingContextUiModel?
            if (BundleArgs.hasExtra(bundle, "bundle", CellularActivationFragmentArgs::class.java, "onboardingContext")) {
                // The value can only travel in a Bundle if the type is Parcelable or Serializable,
                // so any other type is refused before the read.
                if (Parcelable::class.java.isAssignableFrom(OnboardingContextUiModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(OnboardingContextUiModel::class.java)) {
                    __onboardingContext =
                            bundle["onboardingContext"] as OnboardingContextUiModel?
                    if (__onboardingContext == null) {
                        // A key that is present with a null value is an error, not a reason to
                        // fall back to the default, because the property is non-null.
                        throw IllegalArgumentException(
                                "Argument \"onboardingContext\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(
                            ClassNameMessageBuilder.build(OnboardingContextUiModel::class.java, StringBuilder(),
                                    " must implement Parcelable or Serializable or must be an Enum."))
                }
            } else {
                // With no key, the result matches CellularActivationFragmentArgs() built with its
                // default.
                __onboardingContext = OnboardingContextUiModel.ONBOARDING
            }
            return CellularActivationFragmentArgs(__onboardingContext)
        }
    }
}
