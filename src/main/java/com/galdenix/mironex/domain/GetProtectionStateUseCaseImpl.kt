/*
 * Relays each protection state that the MiroNex repository emits to the caller's callback, one at
 * a time, without filtering or mapping.
 */
package com.galdenix.mironex.domain

import app.domain.repository.CoroutineDispatchers
import com.galdenix.wifi.data.mironex.model.ProtectionStateDataModel as MiroNexStateDomainModel
import outsidehomerepository.MiroNexRepository

class GetProtectionStateUseCaseImpl(
    private val miroNexRepository: MiroNexRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetProtectionStateUseCase(coroutineContextProvider) {
    override suspend fun executeContinuously(
        request: Unit,
        callback: (MiroNexStateDomainModel) -> Unit
    ) {
        // Collection runs until the flow completes or the calling coroutine is cancelled.
        miroNexRepository.protectionState()
            .collect { callback(it) }
    }
}
