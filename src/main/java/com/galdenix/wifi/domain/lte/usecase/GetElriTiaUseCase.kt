/*
 * Abstract use-case contract that takes no input and yields a nullable ElriTiaDomainModel, so
 * callers must handle a null result.
 */
package com.galdenix.wifi.domain.lte.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import network.domain.ElriTiaDomainModel

abstract class GetElriTiaUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<Unit, ElriTiaDomainModel?>(coroutineContextProvider)
