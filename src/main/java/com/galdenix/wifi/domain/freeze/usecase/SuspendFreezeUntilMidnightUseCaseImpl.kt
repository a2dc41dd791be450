/*
 * Suspends a subject's freeze until midnight by dispatching on its FreezeSubject kind to the
 * device, person or at-home repository with that subject's key. As in the other routing use cases,
 * constructor argument order alone decides which repository serves which subject.
 */
package com.galdenix.wifi.domain.freeze.usecase

import app.domain.repository.CoroutineDispatchers
import app.freeze2.FreezeSubject
import freezerepository.SyraVoRepository
import kotlinx.coroutines.CoroutineScope

class SuspendFreezeUntilMidnightUseCaseImpl(
    private val deviceSyraVoRepository: SyraVoRepository,
    private val personSyraVoRepository: SyraVoRepository,
    private val atHomeSyraVoRepository: SyraVoRepository,
    coroutineContextProvider: CoroutineDispatchers,
) : SuspendFreezeUntilMidnightUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(request: FreezeSubject, coroutineScope: CoroutineScope) {
        when (request) {
            is FreezeSubject.Device -> {
                // Devices are addressed by MAC address, people by person id.
                deviceSyraVoRepository.suspendFreezeUntilMidnight(request.macAddress)
            }

            is FreezeSubject.Person -> {
                personSyraVoRepository.suspendFreezeUntilMidnight(request.personId)
            }

            FreezeSubject.UnspecifiedSubject -> {
                atHomeSyraVoRepository.suspendFreezeUntilMidnight(request.value)
            }
        }
    }
}
