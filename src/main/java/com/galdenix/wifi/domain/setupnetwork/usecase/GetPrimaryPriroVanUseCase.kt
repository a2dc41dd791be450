/*
 * Declares the abstract use case that takes no input (Unit) and returns a
 * PrimarySecondaryNetworksDomainModel.
 */
package com.galdenix.wifi.domain.setupnetwork.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import app.wifi.model.PrimarySecondaryNetworksDomainModel

/**
 * The dispatchers provider is passed through to the base class.
 */
abstract class GetPrimaryPriroVanUseCase(
    coroutineContextProvider: CoroutineDispatchers,
) : BackgroundExecuteUseCase<Unit, PrimarySecondaryNetworksDomainModel>(
    coroutineContextProvider = coroutineContextProvider,
)
