/*
 * Declares the abstract background use case that takes no input and yields the selected node type
 * as a SelectedNodeTypeDomainModel.
 */
package com.galdenix.onboarding.domain.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import com.galdenix.onboarding.domain.nodetypeselection.model.SelectedNodeTypeDomainModel
import app.domain.repository.CoroutineDispatchers

abstract class GetNodeTypeSelectionUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<Unit, SelectedNodeTypeDomainModel>(coroutineContextProvider)
