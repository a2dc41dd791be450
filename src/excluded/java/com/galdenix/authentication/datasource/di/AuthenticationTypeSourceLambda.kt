/*
 * Supplies a new AuthenticationTypeDataSource each time it is invoked, wiring it from the shared
 * dependency module.
 */
package com.galdenix.authentication.datasource.di

import com.galdenix.authentication.datasource.datasource.AuthenticationTypeDataSource

internal class AuthenticationTypeSourceLambda constructor(
    private val module: AuthenticationDataSourceDependencyModule,
) : () -> AuthenticationTypeDataSource {
    /**
     * The login options service is unwrapped through value, while the response mapper is passed as
     * held.
     */
    override fun invoke(): AuthenticationTypeDataSource = AuthenticationTypeDataSource(
        loginOptionsService = module.loginOptionsService.value,
        responseMapper = module.responseMapper
    )
}
