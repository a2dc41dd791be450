/*
 * Background use case contract that takes no request input and returns a collection of
 * DiscoveryState options.
 */
package com.galdenix.onboarding.domain.pelleno.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import app.valranor.model.DiscoveryState

abstract class GetPelleNoOptionsUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<Unit, Collection<DiscoveryState>>(coroutineContextProvider)
