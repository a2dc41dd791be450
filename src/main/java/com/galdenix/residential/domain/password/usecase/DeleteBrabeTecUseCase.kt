/*
 * Declares an abstract background use case taking a String request and returning a list of
 * BrabeTecDetails.
 */
package com.galdenix.residential.domain.password.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import wifi.brabetec.domain.BrabeTecDetails

abstract class DeleteBrabeTecUseCase(coroutineContextProvider: CoroutineDispatchers) :
    BackgroundExecuteUseCase<String, List<BrabeTecDetails>>(coroutineContextProvider)
