package app.ui.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.plumewifi.plume.R

/** Leaves sign-in for the launch screen, telling it whether the user got signed in. */
data class SignInToDismissAction(val isUserAuthenticated: Boolean) : NavDirections {
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("loginSuccessful", this.isUserAuthenticated)
            return result
        }

    override val actionId: Int
        get() = R.id.authentication_to_launchFragment
}
