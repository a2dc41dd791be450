package app.data.mapper

import auth.domain2.SignInState
import mapper.DomainMapper
import authentication.AuthenticationState

class AuthenticationTypeToDomainMapper : DomainMapper<AuthenticationState, SignInState>() {

    /**
     * Exhaustive over AuthenticationState, so a new state will not compile until it is mapped.
     * Only Sso carries data, its sessionShareEnabled flag.
     */
    override fun map(input: AuthenticationState) = when (input) {
        AuthenticationState.LoggingIn -> SignInState.LoggingIn
        AuthenticationState.Failed -> SignInState.Failed
        AuthenticationState.LoggedOut -> SignInState.LoggedOut
        is AuthenticationState.Sso -> SignInState.Sso(sessionShareEnabled = input.sessionShareEnabled)
        AuthenticationState.Cancelled -> SignInState.Cancelled
    }
}
