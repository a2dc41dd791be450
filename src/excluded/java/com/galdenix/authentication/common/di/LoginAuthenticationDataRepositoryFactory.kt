/*
 * Builds a LoginAuthenticationDataRepository on every invoke from the module's data source,
 * session store and three mappers. The ioScope and defaultScope are resolved through get() per
 * call, not at construction.
 */
package com.galdenix.authentication.common.di

import com.galdenix.authentication.data.repository.LoginAuthenticationDataRepository

internal class LoginAuthenticationDataRepositoryFactory(
    private val module: AuthenticationDependencyModule
) : () -> LoginAuthenticationDataRepository {
    override fun invoke() = LoginAuthenticationDataRepository(
        module.dataSource,
        module.sessionStore,
        module.ioScope.get(),
        module.contentMapper,
        module.errorMapper,
        module.responseMapper,
        module.defaultScope.get()
    )
}
