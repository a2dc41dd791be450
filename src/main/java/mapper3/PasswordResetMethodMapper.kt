/*
 * Picks the sign-in destination for a password reset. Both reset targets lead to the in-app
 * reset-password screen, carrying the email that was entered.
 */
package mapper3

import app.common.navigation.PresentationDestination
import app.auth.reset.PasswordResetTarget
import com.galdenix.authentication.presentation.signin.SignInDestination
import app.mapping4.PresentationMapper

class PasswordResetMethodMapper: PresentationMapper<PasswordResetMethodMapper.MapperInput, PresentationDestination>() {

    data class MapperInput(
        val resetMethod: PasswordResetTarget,
        val email: String
    )

    /**
     * NoResetTarget is matched as a single value, while Web is matched by type. Any Web instance
     * therefore takes the same route, whatever it holds.
     */
    override fun map(input: MapperInput): PresentationDestination = when(input.resetMethod) {
        PasswordResetTarget.NoResetTarget -> SignInDestination.ResetPassword(input.email)
        // The web target carries no address, so the reset happens in the app.
        is PasswordResetTarget.Web -> SignInDestination.ResetPassword(input.email)
    }
}
