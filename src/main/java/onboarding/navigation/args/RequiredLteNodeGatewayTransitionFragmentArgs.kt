/*
 * Reads the arguments of the LTE node gateway transition screen back from a Bundle. fromBundle is
 * the only entry point: it falls back to ONBOARDING when the key is absent, rejects a stored null,
 * and refuses a context type that can be neither parcelled nor serialized. The key it reads
 * matches the key that the gateway transition actions write.
 */
package onboarding.navigation.args

import android.os.Bundle
import android.os.Parcelable

import com.galdenix.node.onboarding.ui.model.OnboardingContextUiModel

import java.io.Serializable

import kotlin.jvm.JvmStatic

import androidx.navigation.NavArgs

data class RequiredLteNodeGatewayTransitionFragmentArgs(
    val onboardingContext: OnboardingContextUiModel = OnboardingContextUiModel.ONBOARDING
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RequiredLteNodeGatewayTransitionFragmentArgs {
            // Setting this class's loader lets the bundle rebuild app-defined Parcelable values,
            // which the default loader may not be able to find.
            bundle.setClassLoader(RequiredLteNodeGatewayTransitionFragmentArgs::class.java.classLoader)
            // A missing key is not an error; for example, an empty Bundle yields args with
            // ONBOARDING.
            val onboardingContext: OnboardingContextUiModel = if (bundle.containsKey("onboardingContext")) {
                if (Parcelable::class.java.isAssignableFrom(OnboardingContextUiModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(OnboardingContextUiModel::class.java)
                ) {
                    // A key that is present but holds null throws instead of falling back to the
                    // default, because the argument is non-null.
                    bundle.get("onboardingContext") as OnboardingContextUiModel? ?: throw IllegalArgumentException(
                        "Argument \"onboardingContext\" is marked as non-null but was passed a null value."
                    )
                } else {
                    // This branch is reached only if the context type is neither Parcelable nor
                    // Serializable.
                    throw UnsupportedOperationException(
                        OnboardingContextUiModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                OnboardingContextUiModel.ONBOARDING
            }
            return RequiredLteNodeGatewayTransitionFragmentArgs(onboardingContext)
        }
    }
}
