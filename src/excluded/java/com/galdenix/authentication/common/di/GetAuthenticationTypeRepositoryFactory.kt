/*
 * Builds a GetAuthenticationTypeDataRepository on each invoke. It passes the data-source contract
 * given at construction and the requester read from the dependency module at call time.
 */
package com.galdenix.authentication.common.di

import authtype.AuthenticationTypeDataSourceContract
import com.galdenix.authentication.data.repository.GetAuthenticationTypeDataRepository

internal class GetAuthenticationTypeRepositoryFactory(
    private val module: AuthenticationTypeDataSourceContract,
    private val dependencies: AuthenticationDependencyModule
) : () -> GetAuthenticationTypeDataRepository {
    override fun invoke() = GetAuthenticationTypeDataRepository(
        module,
        dependencies.authenticationTypeRequester
    )
}
