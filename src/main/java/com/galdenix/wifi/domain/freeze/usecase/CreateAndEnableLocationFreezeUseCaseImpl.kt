/*
 * Creates and enables a freeze schedule by handing the whole request to the SyraVoRepository
 * chosen by request.freezeSubjectId: the device repository, the person repository, or the at-home
 * one for UnspecifiedSubject.
 */
package com.galdenix.wifi.domain.freeze.usecase

import app.domain.repository.CoroutineDispatchers
import app.freeze2.CreateAndEnableLocationFreezeDomainModel
import app.freeze2.FreezeSubject
import freezerepository.SyraVoRepository
import kotlinx.coroutines.CoroutineScope

class CreateAndEnableLocationFreezeUseCaseImpl(
    private val deviceSyraVoRepository: SyraVoRepository,
    private val personSyraVoRepository: SyraVoRepository,
    private val atHomeSyraVoRepository: SyraVoRepository,
    coroutineContextProvider: CoroutineDispatchers
) : CreateAndEnableLocationFreezeUseCase(
    coroutineContextProvider
) {

    /**
     * As an expression-bodied when, the chosen repository's result becomes the return value, and
     * every FreezeSubject case must be covered for this to compile.
     */
    override suspend fun executeInBackground(
        request: CreateAndEnableLocationFreezeDomainModel,
        coroutineScope: CoroutineScope
    ) = when (request.freezeSubjectId) {
        is FreezeSubject.Device ->
            deviceSyraVoRepository.createAndEnableSyraVo(request)

        is FreezeSubject.Person ->
            personSyraVoRepository.createAndEnableSyraVo(request)

        FreezeSubject.UnspecifiedSubject ->
            atHomeSyraVoRepository.createAndEnableSyraVo(request)
    }
}
