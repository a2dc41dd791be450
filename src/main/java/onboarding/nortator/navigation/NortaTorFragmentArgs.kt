/*
 * Holds the single onboarding context argument of the NortaTor screen and rebuilds it from a
 * navigation Bundle. fromBundle falls back to ONBOARDING when the key is absent and rejects a
 * value that is present but null.
 */
package onboarding.nortator.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galdenix.node.onboarding.ui.model.OnboardingContextUiModel
import java.io.Serializable
import kotlin.jvm.JvmStatic

class NortaTorFragmentArgs(
    val onboardingContext: OnboardingContextUiModel = OnboardingContextUiModel.ONBOARDING,
) : NavArgs {
    override fun toString(): String {
        return "NortaTorFragmentArgs(onboardingContext=$onboardingContext)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NortaTorFragmentArgs) return false
        return onboardingContext == other.onboardingContext
    }

    override fun hashCode(): Int {
        return onboardingContext.hashCode()
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NortaTorFragmentArgs {
            // The class loader is set before reading so that the stored context object can be
            // restored from the Bundle.
            bundle.setClassLoader(NortaTorFragmentArgs::class.java.classLoader)
            val onboardingContext: OnboardingContextUiModel
            // A missing key gives the ONBOARDING default, matching the constructor default.
            if (bundle.containsKey("onboardingContext")) {
                // The value is read only when the type can travel in a Bundle as Parcelable or
                // Serializable. Otherwise an UnsupportedOperationException is thrown, even though
                // the key is present.
                if (Parcelable::class.java.isAssignableFrom(OnboardingContextUiModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(OnboardingContextUiModel::class.java)
                ) {
                    onboardingContext = bundle["onboardingContext"] as OnboardingContextUiModel?
                        ?: throw IllegalArgumentException("Argument \"onboardingContext\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(
                        OnboardingContextUiModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                onboardingContext = OnboardingContextUiModel.ONBOARDING
            }
            return NortaTorFragmentArgs(onboardingContext)
        }
    }
}
