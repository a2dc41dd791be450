/*
 * Rebuilds the membership start screen's single argument from a Bundle, with ONBOARDING as the
 * value when the key is absent. fromBundle sets the class loader first, then either checks the
 * type and reads the stored value or falls back to the default. toString, equals and hashCode
 * compare only onboardingContext.
 */
package app.onboarding.navigation3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galdenix.node.onboarding.ui.model.OnboardingContextUiModel
import java.io.Serializable

class MembershipStartFragmentArgs(
    val onboardingContext: OnboardingContextUiModel = OnboardingContextUiModel.ONBOARDING
) : NavArgs {
    companion object {
        /**
         * JvmStatic lets Java code call fromBundle on the class itself instead of going through
         * Companion.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): MembershipStartFragmentArgs {
            val onboardingContext: OnboardingContextUiModel
            // The class loader is set before any read so that values of this module's classes can
            // be unmarshalled from the Bundle.
            bundle.setClassLoader(MembershipStartFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("onboardingContext")) {
                // This check runs only when the key exists and throws if the type implements
                // neither Parcelable nor Serializable.
                if (!Parcelable::class.java.isAssignableFrom(OnboardingContextUiModel::class.java) && !Serializable::class.java.isAssignableFrom(
                        OnboardingContextUiModel::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        OnboardingContextUiModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A key stored with a null value raises IllegalArgumentException, and a value of
                // another type fails the cast with ClassCastException.
                onboardingContext = bundle["onboardingContext"] as OnboardingContextUiModel?
                    ?: throw IllegalArgumentException("Argument \"onboardingContext\" is marked as non-null but was passed a null value.")
            } else {
                // A missing key gives the same default as the constructor.
                onboardingContext = OnboardingContextUiModel.ONBOARDING
            }
            return MembershipStartFragmentArgs(onboardingContext)
        }
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("MembershipStartFragmentArgs(")
        sb.append("onboardingContext=")
        sb.append(this.onboardingContext)
        sb.append(")")
        return sb.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || this.javaClass != other.javaClass) {
            return false
        }
        val that = other as MembershipStartFragmentArgs
        if (this.onboardingContext != that.onboardingContext) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + this.onboardingContext.hashCode()
        return result
    }
}
