/*
 * Declares a background use case with no input whose result is a non-null gateway model.
 */
package com.galdenix.wifi.domain.welrivan.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import gatewaymodel.GatewayDomainModel

abstract class FindGatewayUseCase(
    coroutineContextProvider: CoroutineDispatchers,
) : BackgroundExecuteUseCase<Unit, GatewayDomainModel>(coroutineContextProvider)
