/*
 * Turns sign-in presentation destinations into navigation destinations. Passwordless login and
 * reset password carry the email into their navigation actions, and dismiss leaves sign-in as
 * unauthenticated. Any other destination is handed to the wrapped global mapper. The returned
 * objects only hold the target, and navigation happens when navigate is later called with a
 * NavController.
 */
package auth.mappers

import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import app.ui.navigation.SignInToDismissAction
import app.ui.navigation.SignInToResetPasswordAction
import app.ui.navigation.SignInToVerifyEmailAction
import com.galdenix.authentication.presentation.signin.SignInDestination

class GlobalAuthenticationDestinationMapper(
    private val globalDestinationMapper: DestinationMapper
) : DestinationMapper {

    override fun map(presentationDestination: PresentationDestination): NavigationDestination {
        return when (presentationDestination) {
            is SignInDestination.PasswordlessLogin -> PasswordlessLogin(
                presentationDestination.email
            )

            is SignInDestination.ResetPassword -> ResetPasswordUiDestination(
                presentationDestination.email
            )

            // Matched by equality rather than a type check, since DismissDestination is used as a
            // single value. The else branch lets destinations from outside sign-in still resolve
            // through the global mapper.
            SignInDestination.DismissDestination -> DismissSignInDestination
            else -> globalDestinationMapper.map(presentationDestination)
        }
    }

    /**
     * As a data class, two instances with the same email compare equal.
     */
    data class PasswordlessLogin(
        private val email: String
    ) : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(SignInToVerifyEmailAction(email))
        }
    }

    /**
     * The email is passed unchanged into the reset password action, so that screen receives the
     * address entered at sign-in.
     */
    data class ResetPasswordUiDestination(
        private val email: String
    ) : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(SignInToResetPasswordAction(email))
        }
    }

    /**
     * Always navigates with isUserAuthenticated = false, because this path comes from a dismiss
     * and not from a completed login.
     */
    object DismissSignInDestination : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(
                SignInToDismissAction(
                    isUserAuthenticated = false
                )
            )
        }
    }
}
