package app.data.mapper

import auth.domain2.SignInState
import mapper.DomainMapper
import app.auth5.AuthMethod

class AuthenticationTypeToDomainMapper : DomainMapper<AuthMethod, SignInState>() {

    /**
     * Exhaustive over AuthMethod, so a new state will not compile until it is mapped.
     * Only Sso carries data, its sessionShareEnabled flag.
     */
    override fun map(input: AuthMethod) = when (input) {
        AuthMethod.PasswordLogin -> SignInState.LoggingIn
        AuthMethod.BiometricLogin -> SignInState.Failed
        AuthMethod.OtpLogin -> SignInState.LoggedOut
        is AuthMethod.Sso -> SignInState.Sso(isSessionShareEnabled = input.isSessionShareEnabled)
        AuthMethod.PasskeyLogin -> SignInState.Cancelled
    }
}
