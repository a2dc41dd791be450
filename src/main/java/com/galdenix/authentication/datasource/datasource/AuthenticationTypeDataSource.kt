/*
 * Finds which login types are offered for an email address by fetching the login options from the
 * service and mapping the API response into LoginTypes; nothing is cached or stored, and service
 * errors reach the caller.
 */
package com.galdenix.authentication.datasource.datasource

import app.authentication.LoginTypesMapper
import authmodel.LoginTypes
import authsource.AuthenticationTypeDataSourceContract
import com.galdenix.authentication.datasource.service.LoginOptionsService

class AuthenticationTypeDataSource(
    private val loginOptionsService: LoginOptionsService,
    private val authenticationTypeApiToDataMapper: LoginTypesMapper,
) : AuthenticationTypeDataSourceContract {

    override suspend fun fetchAuthenticationType(email: String): LoginTypes =
        loginOptionsService.fetchLoginOptions(email).let {
            authenticationTypeApiToDataMapper.map(it)
        }
}
