/*
 * Clears a suspended freeze for one subject by choosing a repository per FreezeSubject variant and
 * passing it a key taken from that subject instead of the subject itself.
 */
package com.galdenix.wifi.domain.freeze.usecase

import app.domain.repository.CoroutineDispatchers
import app.freeze2.FreezeSubject
import freezerepository.SyraVoRepository
import kotlinx.coroutines.CoroutineScope

class ClearSuspendedFreezeUseCaseImpl(
    private val deviceSyraVoRepository: SyraVoRepository,
    private val personSyraVoRepository: SyraVoRepository,
    private val atHomeSyraVoRepository: SyraVoRepository,
    coroutineContextProvider: CoroutineDispatchers
) : ClearSuspendedFreezeUseCase(
    coroutineContextProvider
) {

    /**
     * Each branch pulls a different field: a device's macAddress, a person's personId, or
     * UnspecifiedSubject's value. Swapping repositories would send keys of the wrong kind.
     */
    override suspend fun executeInBackground(
        request: FreezeSubject,
        coroutineScope: CoroutineScope
    ) = when (request) {
        is FreezeSubject.Device ->
            deviceSyraVoRepository.clearSuspendedFreeze(request.macAddress)

        is FreezeSubject.Person ->
            personSyraVoRepository.clearSuspendedFreeze(request.personId)

        FreezeSubject.UnspecifiedSubject ->
            atHomeSyraVoRepository.clearSuspendedFreeze(request.value)
    }
}
