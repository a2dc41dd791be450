package mapper3

import app.common.navigation.NavigationDestination
import app.auth.reset.PasswordResetTarget
import com.galdenix.authentication.presentation.signin.SignInDestination
import app.mapping4.PresentationMapper

class PasswordResetMethodMapper: PresentationMapper<PasswordResetMethodMapper.MapperInput, Any>() {

    data class MapperInput(
        val resetMethod: PasswordResetTarget,
        val email: String
    )

    /**
     * Without a web reset target the user stays in the app on the reset-password screen with the
     * entered email; otherwise the target opens as a web destination.
     */
    override fun map(input: MapperInput): Any = when(input.resetMethod) {
        PasswordResetTarget.NoResetTarget -> SignInDestination.ResetPasswordDestination(input.email)
        is PasswordResetTarget.WebResetTarget -> NavigationDestination.WebDestination(input.resetMethod.target)
    }
}
