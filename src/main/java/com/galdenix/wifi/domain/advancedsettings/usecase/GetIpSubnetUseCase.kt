/*
 * Declares the use case contract that takes no input and yields the LAN IP subnet as a nullable
 * String.
 */
package com.galdenix.wifi.domain.advancedsettings.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase

abstract class GetIpSubnetUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<Unit, String?>(coroutineContextProvider)
