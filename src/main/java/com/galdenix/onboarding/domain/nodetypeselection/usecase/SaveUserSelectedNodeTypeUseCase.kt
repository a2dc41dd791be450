/*
 * Declares the background use case contract that takes a SelectedNodeTypeDomainModel and yields
 * Unit, so callers can depend on it without seeing its implementation.
 */
package com.galdenix.onboarding.domain.nodetypeselection.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import com.galdenix.onboarding.domain.nodetypeselection.model.SelectedNodeTypeDomainModel

abstract class SaveUserSelectedNodeTypeUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<SelectedNodeTypeDomainModel, Unit>(
    coroutineContextProvider
)
