/*
 * Fulfils GetApplicationStateUseCase by delegating entirely to the injected
 * LocationStartupResolver. The Unit input and the coroutine scope go unused.
 */
package com.galdenix.residential.domain

import com.galdenix.wifi.domain.session.usecase.LocationStartupResolver
import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope

class GetApplicationStateUseCaseImpl(
    val locationStartupResolver: LocationStartupResolver,
    coroutineContextProvider: CoroutineDispatchers
) : GetApplicationStateUseCase(
    coroutineContextProvider = coroutineContextProvider
) {

    /**
     * locationStartupResolver() calls the resolver's invoke operator, and its state or any
     * exception goes straight back to the base class.
     */
    override suspend fun executeInBackground(
        value: Unit,
        coroutineScope: CoroutineScope
    ): LocationStartupResolver.LocationStartupState = locationStartupResolver()

}
