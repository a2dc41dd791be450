/*
 * Holds the three navigation arguments of the onboarding destination resolver screen and rebuilds
 * them from a Bundle. fromBundle reads each key on its own. An absent key yields the same default
 * as the constructor. A present key must hold a non-null value of a Parcelable or Serializable
 * type, and any violation throws instead of falling back.
 */
package onboarding.navigation.resolver

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galdenix.node.onboarding.ui.addnodes.AddNodesContextUiModel
import com.galdenix.node.onboarding.ui.model.OnboardingContextUiModel
import com.galdenix.node.onboarding.ui.navigation.OnboardingSubdestination
import java.io.Serializable

/**
 * The defaults here match those in fromBundle, so an empty Bundle and a no-argument constructor
 * produce equal instances.
 */
data class OnboardingDestinationResolverFragmentArgs(val addNodesContext: AddNodesContextUiModel = AddNodesContextUiModel.ONBOARDING,
                                                     val destination: OnboardingSubdestination = OnboardingSubdestination.BACK,
                                                     val onboardingContext: OnboardingContextUiModel = OnboardingContextUiModel.ONBOARDING) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) : OnboardingDestinationResolverFragmentArgs {
            // Setting the class loader before any get lets the Bundle unparcel app-defined
            // Parcelable values; without it, reading custom types can fail to find their classes.
            bundle.classLoader = OnboardingDestinationResolverFragmentArgs::class.java.classLoader
            val __addNodesContext : AddNodesContextUiModel?
            if (bundle.containsKey("addNodesContext")) {
                // The type check runs only when the key is present, and it tests the declared
                // type, not the stored value. A type that is neither Parcelable nor Serializable
                // makes fromBundle throw UnsupportedOperationException whenever the key is
                // supplied.
                if (Parcelable::class.java.isAssignableFrom(AddNodesContextUiModel::class.java) || Serializable::class.java.isAssignableFrom(AddNodesContextUiModel::class.java)) {
                    // The cast throws ClassCastException if the key holds a value of another type;
                    // an explicit null passes the cast and is rejected just below.
                    __addNodesContext = bundle.get("addNodesContext") as AddNodesContextUiModel?
                    if (__addNodesContext == null) {
                        throw IllegalArgumentException("Argument \"addNodesContext\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(AddNodesContextUiModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent key, unlike a present null, is not an error and falls back to
                // ONBOARDING.
                __addNodesContext = AddNodesContextUiModel.ONBOARDING
            }
            val __destination : OnboardingSubdestination?
            if (bundle.containsKey("destination")) {
                if (Parcelable::class.java.isAssignableFrom(OnboardingSubdestination::class.java) || Serializable::class.java.isAssignableFrom(OnboardingSubdestination::class.java)) {
                    __destination = bundle.get("destination") as OnboardingSubdestination?
                    if (__destination == null) {
                        throw IllegalArgumentException("Argument \"destination\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(OnboardingSubdestination::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __destination = OnboardingSubdestination.BACK
            }
            val __onboardingContext : OnboardingContextUiModel?
            if (bundle.containsKey("onboardingContext")) {
                if (Parcelable::class.java.isAssignableFrom(OnboardingContextUiModel::class.java) || Serializable::class.java.isAssignableFrom(OnboardingContextUiModel::class.java)) {
                    __onboardingContext = bundle.get("onboardingContext") as OnboardingContextUiModel?
                    if (__onboardingContext == null) {
                        throw IllegalArgumentException("Argument \"onboardingContext\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(OnboardingContextUiModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __onboardingContext = OnboardingContextUiModel.ONBOARDING
            }
            // The arguments are passed positionally in constructor order: add-nodes context,
            // destination, onboarding context.
            return OnboardingDestinationResolverFragmentArgs(__addNodesContext, __destination,
                    __onboardingContext)
        }
    }
}
