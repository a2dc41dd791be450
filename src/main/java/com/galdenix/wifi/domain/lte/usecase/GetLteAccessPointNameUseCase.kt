/*
 * Abstract use-case contract that takes no input and yields the LTE access point name as a
 * nullable String.
 */
package com.galdenix.wifi.domain.lte.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase

abstract class GetLteAccessPointNameUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<Unit, String?>(coroutineContextProvider)
