/*
 * Implements the repository's url lookup by asking the service for the SSO sign-in URL for an
 * email and mapping the API response through the injected mapper, with no error translation.
 */
package com.galdenix.authentication.data.datasource.remote

import app.data.mapper.SsoSignInLocationDataToApiMapper
import data.source.AuthenticationSupportRepository

class SsoDataSource(
    private val authenticationSupportService: AuthenticationSupportService,
    private val ssoSignInUrlApiToDataMapper: SsoSignInLocationDataToApiMapper
) : AuthenticationSupportRepository {
    override suspend fun url(email: String) =
        ssoSignInUrlApiToDataMapper.map(authenticationSupportService.ssoSignInUrl(email))
}
