/*
 * Turns presentation-layer destinations from sign-in into navigation destinations. It handles two
 * cases itself and hands every other destination to the global mapper. Completion returns the
 * injected destination unchanged, while switching to password builds a destination that carries
 * the email.
 */
package signincomplete

import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import app.router.NavigationSafeUtils
import app.signin2.SignInCompleteDestination as SignInCompleteUiDestination
import app.ui.clicks2.MagicLinkToPasswordEntryDirections
import legacy.signin.presentation.SignInCompletePresentationDestination
import presentation.passwordswitch.SwitchToPasswordPresentationDestination

class SignInDestinationMapper(
    private val onSignInCompleteUiDestination: SignInCompleteUiDestination,
    private val globalDestinationMapper: DestinationMapper
) : DestinationMapper {
    /**
     * Navigates to the password-entry direction with the email as argument, going through
     * NavigationSafeUtils.navigateSafe rather than calling NavController directly.
     */
    class EmailNavigationDestination(private val email: String) : NavigationDestination {
        override fun navigate(navController: NavController) {
            NavigationSafeUtils.navigateSafe(
                navController, MagicLinkToPasswordEntryDirections(email)
            )
        }
    }

    override fun map(presentationDestination: PresentationDestination): NavigationDestination {
        // The two sign-in types are matched first; anything else, whatever its type, falls through
        // to globalDestinationMapper.
        return when (presentationDestination) {
            is SignInCompletePresentationDestination -> onSignInCompleteUiDestination
            is SwitchToPasswordPresentationDestination -> EmailNavigationDestination(
                presentationDestination.email
            )

            else -> globalDestinationMapper.map(presentationDestination)
        }
    }
}
