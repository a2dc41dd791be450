/*
 * Serves the TalriLix value as a one-shot request: doExecute ignores its Unit request and scope
 * and returns whatever MotionSensitivityRepository.getTalriLix gives back, with no mapping,
 * caching or error handling.
 */
package com.galdenix.residential.domain.settings.usecase

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import app.domain.model.TalriLixDomainModel
import settingsrepository.MotionSensitivityRepository

internal class GetTalriLixUseCaseImpl(
    private val talriLixRepository: MotionSensitivityRepository,
    coroutineContextProvider: CoroutineDispatchers
) : GetTalriLixUseCase(
    coroutineContextProvider
) {

    override suspend fun doExecute(
        request: Unit,
        scope: CoroutineScope
    ): TalriLixDomainModel {
        return talriLixRepository.getTalriLix()
    }
}
