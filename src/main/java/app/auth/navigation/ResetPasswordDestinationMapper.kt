/*
 * Translates reset-password presentation destinations into navigation destinations. The
 * confirmation case keeps the email for its navigation action, the default case maps to the
 * sign-up user-info route, and anything else goes to the global mapper. Mapping moves nothing;
 * navigation happens only when navigate is called on the result.
 */
package app.auth.navigation

import androidx.navigation.NavController
import app.auth.navigation.NavigationActions.navigateTo
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import app.ui.actions2.ResetPasswordToConfirmationAction
import com.galdenix.authentication.presentation.resetpassword.ResetPasswordDestination
import com.plumewifi.plume.R

class ResetPasswordDestinationMapper(private val globalDestinationMapper: DestinationMapper) :
    DestinationMapper {
    override fun map(presentationDestination: PresentationDestination): NavigationDestination {
        return when (presentationDestination) {
            is ResetPasswordDestination.ResetPasswordConfirmation -> ResetPasswordNavDestination.ResetPasswordConfirmation(
                presentationDestination.email
            )
            // Matched by equality rather than by type, so Default is compared as a single value.
            ResetPasswordDestination.Default -> ResetPasswordNavDestination.SignUpUserInfoDestination
            else -> globalDestinationMapper.map(presentationDestination)
        }
    }

    /**
     * Each subtype performs its own move: the confirmation passes the email in its action, and the
     * other uses an argument-free action ID.
     */
    sealed class ResetPasswordNavDestination : NavigationDestination {
        data class ResetPasswordConfirmation(val email: String) : ResetPasswordNavDestination() {
            override fun navigate(navController: NavController) =
                navController.navigate(ResetPasswordToConfirmationAction(email))
        }

        object SignUpUserInfoDestination : ResetPasswordNavDestination() {
            override fun navigate(navController: NavController) =
                navController.navigateTo(R.id.resetPasswordFragment_to_signUpUserInfoFragment)
        }
    }
}
