/*
 * Converts legacy login-type availability into a domain legacy auth state, passing each available
 * login type through the injected LoginTypeToDomainMapper.
 */
package app.data.mapper

import auth.domain2.LegacyAuthState
import mapper.DomainMapper
import authmodel.LoginTypes

class LegacyAuthenticationMethodToDomainMapper(private val legacyAuthenticationLoginTypeToDomainMapper: LoginTypeToDomainMapper) :
    DomainMapper<LoginTypes, LegacyAuthState>() {

    override fun map(input: LoginTypes) = when (input) {
        is LoginTypes.Available -> LegacyAuthState.Legacy(input.loginTypes.map { legacyAuthenticationLoginTypeToDomainMapper.toDomain(it) })
        LoginTypes.Empty -> LegacyAuthState.Empty
        // An Error result maps to Initial, not to a failure state.
        LoginTypes.Error -> LegacyAuthState.Initial
    }
}
