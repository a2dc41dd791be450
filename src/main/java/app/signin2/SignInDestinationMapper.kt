/*
 * Translates sign-in presentation destinations into navigation destinations. Sign-up and
 * sign-in-complete return the destinations injected in the constructor. The email-based types
 * become private wrappers that navigate through NavigationSafeUtils with generated directions, to
 * either password entry or magic-link authentication. Every type not matched here falls through to
 * the global mapper.
 */
package app.signin2

import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import app.router.NavigationSafeUtils
import app.ui.navigation.EmailEntryToMagicLinkAuthenticationDirections
import app.ui.navigation.EmailEntryToPasswordEntryAuthenticationDirections
import legacy.signin.presentation.LegacyEmailSignInPresentationDestination
import legacy.signin.presentation.LegacyMagicLinkSignInPresentationDestination
import legacy.signin.presentation.SignInCompletePresentationDestination as LegacySignInCompletePresentationDestination
import legacy.signin.presentation.LegacySignInPresentationDestination
import legacy.signin.presentation.LegacySignUpPresentationDestination
import app.navigation.NavDestinationMapper.CreateAccountDestination as SignUpUiDestination
import app.signin2.SignInCompleteDestination as SignInCompleteUiDestination

class SignInDestinationMapper(
  private val onSignUpUiDestination: SignUpUiDestination,
  private val onSignInCompleteUiDestination: SignInCompleteUiDestination,
  private val globalDestinationMapper: DestinationMapper
) : DestinationMapper {

  /**
   * The email!! throws NullPointerException when a LegacySignInPresentationDestination carries no
   * email, while the other email branches pass their email on as it is.
   */
  override fun map(presentationDestination: PresentationDestination): NavigationDestination =
    when (presentationDestination) {
      is LegacySignInPresentationDestination -> DefaultEmailDestination(
        presentationDestination.email!!
      )

      is LegacySignUpPresentationDestination -> onSignUpUiDestination
      is LegacySignInCompletePresentationDestination -> onSignInCompleteUiDestination

      is LegacyEmailSignInPresentationDestination -> SignInEmailDestination(
        presentationDestination.email,
        presentationDestination.hasMagicLinkOption
      )

      is LegacyMagicLinkSignInPresentationDestination -> SignUpEmailDestination(
        presentationDestination.email,
        presentationDestination.hasEmailAndPasswordOption
      )

      else -> globalDestinationMapper.map(presentationDestination)
    }

  /**
   * Opens password entry. The flag it receives is the destination's hasMagicLinkOption, which goes
   * into the directions unchanged.
   */
  private class SignInEmailDestination(
    private val email: String,
    private val isSignUp: Boolean
  ) : NavigationDestination {
    override fun navigate(navController: NavController) {
      NavigationSafeUtils.navigateSafe(navController,
        EmailEntryToPasswordEntryAuthenticationDirections(
          email,
          isSignUp
        )
      )
    }
  }

  /**
   * Opens magic-link authentication. The flag it receives is the destination's
   * hasEmailAndPasswordOption, which goes into the directions unchanged.
   */
  private class SignUpEmailDestination(
    private val email: String,
    private val isSignUp: Boolean
  ) : NavigationDestination {
    override fun navigate(navController: NavController) {
      NavigationSafeUtils.navigateSafe(navController,
        EmailEntryToMagicLinkAuthenticationDirections(email, isSignUp)
      )
    }
  }

  /**
   * Opens password entry for a LegacySignInPresentationDestination, always with false as the
   * second directions argument.
   */
  private class DefaultEmailDestination(
    private val email: String
  ) : NavigationDestination {
    override fun navigate(navController: NavController) {
      NavigationSafeUtils.navigateSafe(navController, EmailEntryToPasswordEntryAuthenticationDirections(email, false))
    }
  }
}
