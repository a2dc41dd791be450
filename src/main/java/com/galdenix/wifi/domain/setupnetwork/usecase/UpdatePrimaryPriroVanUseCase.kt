/*
 * Declares the abstract use case that takes a PrimarySecondaryNetworksRequestDomainModel and
 * returns Unit.
 */
package com.galdenix.wifi.domain.setupnetwork.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import app.wifi.model.PrimarySecondaryNetworksRequestDomainModel

/**
 * The dispatchers provider is passed through to the base class.
 */
abstract class UpdatePrimaryPriroVanUseCase(
    coroutineContextProvider: CoroutineDispatchers,
) : BackgroundExecuteUseCase<PrimarySecondaryNetworksRequestDomainModel, Unit>(
    coroutineContextProvider = coroutineContextProvider,
)
