/*
 * Maps sign-in presentation destinations to navigation destinations. Sign-in completion returns
 * the injected completion destination as it is. Forgot-password and invalid-password-reset first
 * hand their email to the matching injected destination and then return that same object. The
 * magic-link switch builds a new navigation object, and anything else goes to the global mapper.
 */
package presentation.signin

import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import app.router.NavigationSafeUtils
import app.signin2.SignInCompleteDestination
import legacy.signin.presentation.SignInCompletePresentationDestination
import navigation.PasswordEntryToMagicLinkAuthenticationNavDirections
import password.destination.OnForgotPasswordDestination
import password.destination.OnInvalidPasswordResetDestination
import password.destination.SwitchToMagicLinkDestination

class PresentationDestinationMapper(
    private val onSignInCompleteUiDestination: SignInCompleteDestination,
    private val onForgotPasswordUiDestination: ForgotPasswordDestination,
    private val onInvalidPasswordResetUiDestination: InvalidPasswordResetDestination,
    private val globalDestinationMapper: DestinationMapper
) : DestinationMapper {

    override fun map(presentationDestination: PresentationDestination): NavigationDestination {
        return when (presentationDestination) {
            is SignInCompletePresentationDestination -> {
                onSignInCompleteUiDestination
            }
            is OnForgotPasswordDestination -> {
                // The email is passed before the instance is returned, because the returned object
                // is the one that received it. The field holds one shared instance, so every
                // mapping of this case hands it a new email.
                onForgotPasswordUiDestination.forgotPassword(presentationDestination.email)
                onForgotPasswordUiDestination
            }
            is OnInvalidPasswordResetDestination -> {
                // Same order as the forgot-password case: pass the email to the shared instance,
                // then return it.
                onInvalidPasswordResetUiDestination.invalidPasswordReset(presentationDestination.email)
                onInvalidPasswordResetUiDestination
            }
            is SwitchToMagicLinkDestination -> {
                // A new object is made for each call, so each result keeps its own email.
                SwitchToPasswordNavigation(
                    email = presentationDestination.email
                )
            }
            else -> {
                globalDestinationMapper.map(presentationDestination)
            }
        }
    }

    /**
     * Holds the email until navigate is called. It then builds the
     * PasswordEntryToMagicLinkAuthentication directions and navigates through
     * NavigationSafeUtils.navigateSafe instead of calling the controller directly.
     */
    class SwitchToPasswordNavigation(
        private val email: String
    ) : NavigationDestination {
        override fun navigate(navController: NavController) {
            NavigationSafeUtils.navigateSafe(
                navController = navController,
                directions = PasswordEntryToMagicLinkAuthenticationNavDirections(
                    email = email
                )
            )
        }
    }

}
