/*
 * Finds out how an identifier should authenticate by querying AuthenticationTypeDataSourceContract
 * and converting the result to a LegacyAuthState with the injected mapper.
 */
package com.galdenix.authentication.data.repository

import authsource.AuthenticationTypeDataSourceContract
import auth.domain2.LegacyAuthState
import app.data.mapper.LegacyAuthenticationMethodToDomainMapper as AuthenticationTypeToDomainMapper
import repository.GetAuthenticationTypeRepository

class GetAuthenticationTypeDataRepository(
    private val authenticationTypeDataSource: AuthenticationTypeDataSourceContract,
    private val authenticationTypeToDomainMapper: AuthenticationTypeToDomainMapper
) : GetAuthenticationTypeRepository {

    override suspend fun authenticationType(identifier: String): LegacyAuthState {
        // The identifier is sent as the email argument without any checks.
        return authenticationTypeDataSource.fetchAuthenticationType(email = identifier).let {
            authenticationTypeToDomainMapper.toDomain(it)
        }
    }

}
