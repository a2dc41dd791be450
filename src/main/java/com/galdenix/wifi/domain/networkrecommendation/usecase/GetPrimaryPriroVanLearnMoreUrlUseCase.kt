/*
 * Declares a contract that takes no input and yields a String URL from BackgroundExecuteUseCase.
 */
package com.galdenix.wifi.domain.networkrecommendation.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase

abstract class GetPrimaryPriroVanLearnMoreUrlUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<Unit, String>(coroutineContextProvider)
