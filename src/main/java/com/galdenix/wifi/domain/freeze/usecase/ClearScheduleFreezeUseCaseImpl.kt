/*
 * Clears a freeze schedule by sending the request to one of three SyraVoRepository instances,
 * picked by the subject's kind. All three share one type, so constructor argument order alone
 * decides which serves devices, persons and the at-home case.
 */
package com.galdenix.wifi.domain.freeze.usecase

import app.domain.repository.CoroutineDispatchers
import app.freeze2.DisableLocationScheduleRequestDomainModel
import app.freeze2.FreezeSubject
import freezerepository.SyraVoRepository
import kotlinx.coroutines.CoroutineScope

class ClearScheduleFreezeUseCaseImpl(
    private val deviceSyraVoRepository: SyraVoRepository,
    private val personSyraVoRepository: SyraVoRepository,
    private val atHomeSyraVoRepository: SyraVoRepository,
    coroutineContextProvider: CoroutineDispatchers
) : ClearScheduleFreezeUseCase(
    coroutineContextProvider
) {

    override suspend fun executeInBackground(
        request: DisableLocationScheduleRequestDomainModel,
        coroutineScope: CoroutineScope
    ) {
        when (request.freezeSubjectId) {
            is FreezeSubject.Device ->
                deviceSyraVoRepository.clearFreeze(request)

            is FreezeSubject.Person ->
                personSyraVoRepository.clearFreeze(request)

            // UnspecifiedSubject is matched by equality rather than by type, and the at-home
            // repository receives the whole request.
            FreezeSubject.UnspecifiedSubject ->
                atHomeSyraVoRepository.clearFreeze(request)
        }
    }
}
