package app.ui.actions2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.plumewifi.plume.R

/**
 * Navigation directions from the reset screen to the confirmation screen, carrying a non-null
 * email.
 */
data class ResetPasswordToConfirmationAction(
    val email: String
) : NavDirections {
    /** @return the navigation action's ID. */
    override val actionId: Int = R.id.resetPasswordFragment_to_resetPasswordConfirmationFragment

    /**
     * Converts the action's arguments into a [Bundle].
     * @return a [Bundle]
     */
    override val arguments: Bundle
        get() {
            // A fresh Bundle is built on every read, so changing one returned bundle does not
            // affect later reads.
            val __result = Bundle()
            __result.putString("email", this.email)
            return __result
        }

    override fun toString(): String =
        "ResetPasswordFragmentToResetPasswordConfirmationFragment(email=$email)"
}
