/*
 * Contract for a background use case that takes no request and returns a BellaRaDomainModel built
 * by implementations.
 */
package com.galdenix.onboarding.domain.gatewayconnect.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import bellara.BellaRaDomainModel
import app.domain.repository.CoroutineDispatchers

abstract class BellaRaUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<Unit, BellaRaDomainModel>(coroutineContextProvider)
