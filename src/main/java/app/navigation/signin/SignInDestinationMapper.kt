/*
 * Resolves sign-in presentation destinations into navigation destinations and delegates every
 * other destination to the global mapper. Each result navigates through
 * NavigationSafeUtils.navigateSafe rather than calling the NavController directly.
 */
package app.navigation.signin

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import app.router.NavigationSafeUtils
import app.signin.SignInDestination
import app.signin.SignInEnterPasswordDestination
import app.listeners3.SignInEnterEmailToPasswordAction
import com.plumewifi.plume.R

class SignInDestinationMapper(private val globalDestinationMapper: DestinationMapper) :
    DestinationMapper {
    override fun map(presentationDestination: PresentationDestination): NavigationDestination  =
        when (presentationDestination) {
            // SignInDestination is matched by equality, while the enter-password destination is
            // matched by type so its email can be read.
            SignInDestination -> WelcomeUiDestination
            is SignInEnterPasswordDestination -> SignInScreenEnterPasswordUiDestination(presentationDestination.email)
            else -> globalDestinationMapper.map(presentationDestination)
        }

    /**
     * Carries the entered email into the password step through SignInEnterEmailToPasswordAction.
     */
    data class SignInScreenEnterPasswordUiDestination(val email: String) :
        NavigationDestination {
        override fun navigate(navController: NavController) {
            NavigationSafeUtils.navigateSafe(navController,
                SignInEnterEmailToPasswordAction(
                    email = email
                )
            )
        }
    }

    /**
     * A stateless singleton that runs the welcome-to-enter-email action with no arguments.
     */
    object WelcomeUiDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            NavigationSafeUtils.navigateSafe(navController, ActionOnlyNavDirections(R.id.welcomeFragment_to_signInEnterEmailFragment))
        }
    }

}
