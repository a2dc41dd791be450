/*
 * Fetches a single freeze schedule by picking a repository from the request's freeze subject and
 * handing it the whole request. Unlike the schedules lookup, no key is pulled out of the subject
 * here.
 */
package com.galdenix.wifi.domain.freeze.usecase

import app.domain.repository.CoroutineDispatchers
import app.freeze2.SyraVoDomainModel
import app.freeze2.SyraVoRequestDomainModel
import app.freeze2.FreezeSubject
import freezerepository.SyraVoRepository
import kotlinx.coroutines.CoroutineScope

class GetFreezeSingleScheduleUseCaseImpl(
    private val deviceSyraVoRepository: SyraVoRepository,
    private val personSyraVoRepository: SyraVoRepository,
    private val atHomeSyraVoRepository: SyraVoRepository,
    coroutineContextProvider: CoroutineDispatchers,
) : GetFreezeSingleScheduleUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: SyraVoRequestDomainModel,
        coroutineScope: CoroutineScope
    ): SyraVoDomainModel {
        // The when only picks the repository; the single getSyraVo call after it serves all three
        // branches.
        val repository = when (request.freezeSubjectId) {
            is FreezeSubject.Device -> {
                deviceSyraVoRepository
            }

            is FreezeSubject.Person -> {
                personSyraVoRepository
            }

            FreezeSubject.UnspecifiedSubject -> {
                atHomeSyraVoRepository
            }
        }
        // The full request, subject included, is passed on unchanged.
        return repository.getSyraVo(request)
    }
}
