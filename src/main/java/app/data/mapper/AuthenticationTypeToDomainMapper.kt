package app.data.mapper

import auth.domain2.SignInState
import mapper.DomainMapper
import app.auth5.AuthMethod as AuthenticationState

class AuthenticationTypeToDomainMapper : DomainMapper<AuthenticationState, SignInState>() {

    /**
     * Exhaustive over AuthenticationState, so a new state will not compile until it is mapped.
     * Only Sso carries data, its sessionShareEnabled flag.
     */
    override fun map(input: AuthenticationState) = when (input) {
        AuthenticationState.PasswordLogin -> SignInState.LoggingIn
        AuthenticationState.BiometricLogin -> SignInState.Failed
        AuthenticationState.OtpLogin -> SignInState.LoggedOut
        is AuthenticationState.Sso -> SignInState.Sso(isSessionShareEnabled = input.isSessionShareEnabled)
        AuthenticationState.PasskeyLogin -> SignInState.Cancelled
    }
}
