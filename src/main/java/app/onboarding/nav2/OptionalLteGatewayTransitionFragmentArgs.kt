/*
 * Rebuilds the transition screen's arguments from a Bundle. fromBundle checks for the key, then
 * validates the type and rejects null, and falls back to ONBOARDING when the key is absent. The
 * key must match the one the action classes write.
 */
package app.onboarding.nav2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galdenix.node.onboarding.ui.model.OnboardingContextUiModel
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class OptionalLteGatewayTransitionFragmentArgs(
    val onboardingContext: OnboardingContextUiModel = OnboardingContextUiModel.ONBOARDING
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OptionalLteGatewayTransitionFragmentArgs {
            // Sets the class loader first so that custom Parcelable or Serializable values can be
            // unmarshalled from the bundle.
            bundle.setClassLoader(OptionalLteGatewayTransitionFragmentArgs::class.java.classLoader)
            val onboardingContext = if (bundle.containsKey("onboardingContext")) {
                if (!Parcelable::class.java.isAssignableFrom(OnboardingContextUiModel::class.java) &&
                    !Serializable::class.java.isAssignableFrom(OnboardingContextUiModel::class.java)
                ) {
                    throw UnsupportedOperationException(
                        OnboardingContextUiModel::class.java.name.toString() + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A present key holding null throws IllegalArgumentException, and a value of
                // another type makes the cast throw.
                bundle["onboardingContext"] as OnboardingContextUiModel?
                    ?: throw IllegalArgumentException("Argument \"onboardingContext\" is marked as non-null but was passed a null value.")
            } else {
                OnboardingContextUiModel.ONBOARDING
            }
            return OptionalLteGatewayTransitionFragmentArgs(onboardingContext)
        }
    }
}
