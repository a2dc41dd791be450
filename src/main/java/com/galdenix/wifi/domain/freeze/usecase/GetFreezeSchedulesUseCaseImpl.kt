/*
 * Fetches one subject's freeze schedules from the repository that matches its FreezeSubject kind,
 * passing that subject's key. All three repositories share one type, so constructor argument order
 * alone ties each to its subject.
 */
package com.galdenix.wifi.domain.freeze.usecase

import app.domain.repository.CoroutineDispatchers
import app.freeze2.FreezeSchedulesDomainModel
import app.freeze2.FreezeSubject
import freezerepository.SyraVoRepository
import kotlinx.coroutines.CoroutineScope

class GetFreezeSchedulesUseCaseImpl(
    private val deviceSyraVoRepository: SyraVoRepository,
    private val personSyraVoRepository: SyraVoRepository,
    private val atHomeSyraVoRepository: SyraVoRepository,
    coroutineContextProvider: CoroutineDispatchers,
) : GetFreezeSchedulesUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: FreezeSubject,
        coroutineScope: CoroutineScope
    ): FreezeSchedulesDomainModel {
        // As an expression this when must cover every FreezeSubject case, so a new subject kind
        // fails to compile until it gets a branch.
        return when (request) {
            is FreezeSubject.Device -> {
                deviceSyraVoRepository.getFreezeSchedules(request.macAddress)
            }

            is FreezeSubject.Person -> {
                personSyraVoRepository.getFreezeSchedules(request.personId)
            }

            FreezeSubject.UnspecifiedSubject -> {
                // The unspecified subject goes to the at-home repository with its own value as
                // key.
                atHomeSyraVoRepository.getFreezeSchedules(request.value)
            }
        }
    }
}
