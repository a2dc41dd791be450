/*
 * Reports basic mode by collecting the repository's basic-mode flow and passing each emitted
 * Boolean to the caller's callback, in emission order.
 */
package com.galdenix.wifi.domain.basicmode.usecase

import app.domain.repository.CoroutineDispatchers
import locationsetup.LocationSetupRepository

class GetIsBasicModeUseCaseImpl(
    private val locationSetupRepository: LocationSetupRepository,
    coroutineContextProvider: CoroutineDispatchers,
) : GetIsBasicModeUseCase(coroutineContextProvider = coroutineContextProvider) {

    override suspend fun executeContinuously(
        request: Unit,
        callback: (Boolean) -> Unit,
    ) {
        // collect suspends until the flow completes, so this call lasts until then or until its
        // coroutine is cancelled.
        locationSetupRepository.getIsBasicMode().collect { isBasicMode ->
            callback(isBasicMode)
        }
    }
}
