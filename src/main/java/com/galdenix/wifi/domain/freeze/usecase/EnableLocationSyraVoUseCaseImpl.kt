package com.galdenix.wifi.domain.freeze.usecase

import app.domain.repository.CoroutineDispatchers
import app.freeze2.EnableSyraVoRequestDomainModel
import app.freeze2.FreezeSubject
import freezerepository.SyraVoRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Routes each request to one of three repositories chosen by freeze subject; all three share the
 * SyraVoRepository type, so wiring order at construction decides which is which.
 */
class EnableLocationSyraVoUseCaseImpl(
    private val deviceSyraVoRepository: SyraVoRepository,
    private val personSyraVoRepository: SyraVoRepository,
    private val atHomeSyraVoRepository: SyraVoRepository,
    coroutineContextProvider: CoroutineDispatchers,
) : EnableLocationSyraVoUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: EnableSyraVoRequestDomainModel,
        coroutineScope: CoroutineScope
    ) {
        // The when has no else branch, so adding a FreezeSubject subtype breaks compilation here
        // until it is routed.
        when (request.freezeSubjectId) {
            is FreezeSubject.Device -> {
                deviceSyraVoRepository.enableScheduleFreeze(request)
            }

            is FreezeSubject.Person -> {
                personSyraVoRepository.enableScheduleFreeze(request)
            }

            // UnspecifiedSubject is matched by identity, not type, and goes to the at-home
            // repository.
            FreezeSubject.UnspecifiedSubject -> {
                // The whole request is forwarded, not just an id, so the repository reads the
                // subject itself.
                atHomeSyraVoRepository.enableScheduleFreeze(request)
            }
        }
    }
}
