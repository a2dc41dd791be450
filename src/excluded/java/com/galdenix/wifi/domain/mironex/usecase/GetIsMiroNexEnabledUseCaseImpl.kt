/*
 * Reports whether MiroNex is enabled by returning the repository's answer directly. It extends
 * BackgroundExecuteUseCase, which is given the dispatcher provider. The Unit input and the scope
 * key are ignored.
 */
package com.galdenix.wifi.domain.mironex.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import kotlinx.coroutines.CoroutineScope as UseCaseExecutorKey
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import zx0.MiroNexRepository

class GetIsMiroNexEnabledUseCaseImpl(
    private val miroNexRepository: MiroNexRepository,
    coroutineContextProvider: CoroutineContextProvider,
) : BackgroundExecuteUseCase(coroutineContextProvider), GetIsMiroNexEnabledUseCase {

    override suspend fun executeInBackground(
        input: Unit,
        executorKey: UseCaseExecutorKey,
    ): Boolean = miroNexRepository.isMiroNexEnabled()
}
