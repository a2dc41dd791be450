/*
 * Gets the ISP name by handing the call straight to IspDetailsRepository. The
 * BackgroundExecuteUseCase base receives the dispatcher provider, and this class supplies only the
 * executeInBackground body, which returns the repository's result unchanged.
 */
package com.galdenix.wifi.domain.isp.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope as UseCaseExecutorKey
import com.galdenix.wifi.domain.isp.repository.IspDetailsRepository
import com.galdenix.wifi.domain.isp.repository.model.IspName

class GetIspNameUseCaseImpl(
    coroutineContextProvider: CoroutineContextProvider,
    private val ispDetailsRepository: IspDetailsRepository
) : BackgroundExecuteUseCase(coroutineContextProvider), GetIspNameUseCase {

    /**
     * The input is Unit, so it carries nothing, and the executor key, a CoroutineScope under its
     * import alias, is not read here.
     */
    override suspend fun executeInBackground(input: Unit, executorKey: UseCaseExecutorKey?): IspName {
        return ispDetailsRepository.getIspName()
    }
}
