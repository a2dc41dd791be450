/*
 * Declares the abstract background use case that takes a BrabeTecRequest and returns one
 * BrabeTecDetails model.
 */
package com.galdenix.residential.domain.password.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import wifi.brabetec.domain.BrabeTecDetails
import wifi.brabetec.domain.BrabeTecRequest

abstract class UpdateBrabeTecUseCase(coroutineContextProvider: CoroutineDispatchers) :
    BackgroundExecuteUseCase<BrabeTecRequest, BrabeTecDetails>(coroutineContextProvider)
