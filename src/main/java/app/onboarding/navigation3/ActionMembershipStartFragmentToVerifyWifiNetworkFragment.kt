/*
 * Navigation action from the membership start screen to the Wi-Fi network verification screen,
 * carrying one onboarding context value. getArguments puts that value into a Bundle under
 * "onboardingContext", using Parcelable storage when the type supports it and Serializable storage
 * otherwise, while getId returns the action's resource id. Equality, hash and string form depend
 * on the context alone.
 */
package app.onboarding.navigation3

import android.os.Bundle
import android.os.Parcelable
import app.navigation6.ArgumentsProvider
import com.galdenix.node.onboarding.ui.model.OnboardingContextUiModel
import com.plumewifi.plume.R
import java.io.Serializable

class ActionMembershipStartFragmentToVerifyWifiNetworkFragment(
    val onboardingContext: OnboardingContextUiModel = OnboardingContextUiModel.ONBOARDING
) : ArgumentsProvider {
    override fun getArguments(): Bundle {
            val result = Bundle()
            // Parcelable wins when the type implements both interfaces, because the Serializable
            // branch is only reached in the else.
            if (Parcelable::class.java.isAssignableFrom(OnboardingContextUiModel::class.java)) {
                result.putParcelable("onboardingContext", this.onboardingContext as Parcelable)
            } else {
                if (Serializable::class.java.isAssignableFrom(OnboardingContextUiModel::class.java)) {
                    result.putSerializable(
                        "onboardingContext",
                        this.onboardingContext as Serializable
                    )
                }
            }
            return result
        }

    override fun getId(): Int =
        R.id.action_membershipStartFragment_to_verifyWifiNetworkFragment

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("ActionMembershipStartFragmentToVerifyWifiNetworkFragment(")
        sb.append("onboardingContext=")
        sb.append(this.onboardingContext)
        sb.append(")")
        return sb.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Comparing javaClass instead of using is means only an exact instance of this class can
        // be equal.
        if (other == null || this.javaClass != other.javaClass) {
            return false
        }
        val that = other as ActionMembershipStartFragmentToVerifyWifiNetworkFragment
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
