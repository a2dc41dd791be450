/*
 * Builds a MagicLinkAuthenticationDataRepository per invoke from the module's data source, session
 * store, dispatcher and state tracker. The ioScope and defaultScope are resolved through get() at
 * each call.
 */
package com.galdenix.authentication.common.di

import com.galdenix.authentication.data.repository.MagicLinkAuthenticationDataRepository

internal class MagicLinkAuthenticationRepositoryFactory(
    private val module: AuthenticationDependencyModule
) : () -> MagicLinkAuthenticationDataRepository {
    override fun invoke() = MagicLinkAuthenticationDataRepository(
        module.dataSource,
        module.sessionStore,
        module.dispatcher,
        module.ioScope.get(),
        module.stateTracker,
        module.defaultScope.get()
    )
}
