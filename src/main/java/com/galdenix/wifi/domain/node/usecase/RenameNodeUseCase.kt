/*
 * Declares the rename contract as a background use case that takes a NodeRenameRequest and yields
 * the resulting NodeDomainModel.
 */
package com.galdenix.wifi.domain.node.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import app.node.domain.NodeDomainModel
import domain.rename.NodeRenameRequest

abstract class RenameNodeUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<NodeRenameRequest, NodeDomainModel>(coroutineContextProvider)
