/*
 * Turns sign-up presentation destinations into navigation destinations that a NavController can
 * follow, and passes every other destination on to the injected global mapper. Each of the five
 * sign-up cases becomes a small nested destination that holds the next screen's arguments. Its
 * navigate method makes the move, either with a generated action object or, for the SSO screen,
 * with a fixed action resource id. The mapper keeps no state of its own: callers first map a
 * destination, then call navigate on the result with their NavController.
 */
package authentication.signup.navigation

import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import app.ui.navigation3.SignUpUserInfoToEmailPasswordAction
import app.ui.navigation3.SignUpWithEmailPasswordToGlobalAuthAction
import app.ui.navigation3.SignUpWithEmailPasswordToSignInAction
import app.ui.navigation3.SignUpWithEmailPasswordToVerifyEmailAction
import com.galdenix.authentication.presentation.signup.SignupPresentationDestination.GlobalAuthSignInPrepopulatedPresentationDestination
import com.galdenix.authentication.presentation.signup.SignupPresentationDestination.SignInPrepopulatedPresentationDestination
import com.galdenix.authentication.presentation.signup.SignupPresentationDestination.SignupEmptyPresentationDestination
import com.galdenix.authentication.presentation.signup.SignupPresentationDestination.SignupWithEmailPasswordPresentationDestination
import com.galdenix.authentication.presentation.signup.SignupPresentationDestination.VerifyEmailPresentationDestination
import com.plumewifi.plume.R

class SignUpDestinationMapper(val globalDestinationMapper: DestinationMapper) : DestinationMapper {

    /**
     * The result comes from a type check on the incoming destination. Any destination not listed
     * here falls through to globalDestinationMapper, and its result is returned unchanged.
     */
    override fun map(presentationDestination: PresentationDestination): NavigationDestination {
        return when (presentationDestination) {
            is SignupWithEmailPasswordPresentationDestination -> {
                // The user name and avatar id are copied into ProfileSetupDestination, which
                // passes them on as the arguments of SignUpUserInfoToEmailPasswordAction.
                ProfileSetupDestination(
                    userName = presentationDestination.userName,
                    profileAvatarId = presentationDestination.profileAvatarId,
                )
            }
            is SignupEmptyPresentationDestination -> SsoSignInDestination()
            is SignInPrepopulatedPresentationDestination -> {
                // SignInUiDestination declares a nullable password, so a sign-in screen can be
                // opened with only the email filled in. CreateAccountDestination, by contrast,
                // requires both values.
                SignInUiDestination(
                    email = presentationDestination.email,
                    password = presentationDestination.password,
                )
            }
            is VerifyEmailPresentationDestination -> {
                CreateAccountDestination(
                    email = presentationDestination.email,
                    password = presentationDestination.password,
                )
            }
            is GlobalAuthSignInPrepopulatedPresentationDestination -> {
                // Only the email is forwarded, because the global auth action takes no password.
                GlobalAuthSignInUiDestination(
                    email = presentationDestination.email,
                )
            }
            else -> globalDestinationMapper.map(presentationDestination)
        }
    }

    /**
     * This destination needs no arguments, so it has no fields and navigates by a fixed action
     * resource id instead of a generated action class.
     */
    class SsoSignInDestination() : NavigationDestination {
        override fun navigate(navController: NavController) =
            navController.navigate(R.id.signUpWithEmailPassword_to_ssoSignInFragment)
    }

    class ProfileSetupDestination(
        val userName: String,
        val profileAvatarId: String,
    ) : NavigationDestination {
        override fun navigate(
            navController: NavController,
        ) {
            navController.navigate(
                SignUpUserInfoToEmailPasswordAction(
                    userName = userName,
                    profileAvatarId = profileAvatarId,
                )
            )
        }
    }

    class CreateAccountDestination(val email: String, val password: String) : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(SignUpWithEmailPasswordToVerifyEmailAction(email = email, password = password))
        }
    }

    /**
     * As data classes, SignInUiDestination and GlobalAuthSignInUiDestination compare equal by
     * value. ProfileSetupDestination and CreateAccountDestination are plain classes, so they
     * compare by identity.
     */
    data class SignInUiDestination(val email: String, val password: String?) : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(SignUpWithEmailPasswordToSignInAction(email = email, password = password))
        }
    }

    data class GlobalAuthSignInUiDestination(val email: String) : NavigationDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(SignUpWithEmailPasswordToGlobalAuthAction(email = email))
        }
    }
}
