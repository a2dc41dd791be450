/*
 * Runs the post-update firmware decision as a background use case. The BackgroundExecuteUseCase
 * base is built with the dispatcher provider, and execute hands the work to the injected
 * repository.
 */
package com.galdenix.onboarding.domain.updatefirmware.usecase

import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import kotlinx.coroutines.CoroutineScope as UseCaseExecutorKey
import com.galdenix.onboarding.domain.updatefirmware.model.DeterminePostUpdateFirmwareStateResult
import com.galdenix.onboarding.domain.updatefirmware.repository.DeterminePostUpdateFirmwareStateRepository

class DeterminePostUpdateFirmwareStateUseCaseImpl(
    private val determinePostUpdateFirmwareStateRepository: DeterminePostUpdateFirmwareStateRepository,
    coroutineContextProvider: CoroutineContextProvider
) : BackgroundExecuteUseCase(coroutineContextProvider), DeterminePostUpdateFirmwareStateUseCase {
    /**
     * The result is whatever the repository returns; nothing here maps, retries or catches it, and
     * neither input nor the executor key affects the call.
     */
    override suspend fun execute(input: Unit, useCaseExecutorKey: UseCaseExecutorKey) =
        determinePostUpdateFirmwareStateRepository.determinePostUpdateFirmwareState()
}
