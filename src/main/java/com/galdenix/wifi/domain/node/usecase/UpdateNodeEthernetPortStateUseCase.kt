/*
 * Declares the contract for changing a node's Ethernet port state: a background use case that
 * takes a NodeEthernetPortStateRequestDomainModel and returns nothing.
 */
package com.galdenix.wifi.domain.node.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import app.node.domain.NodeEthernetPortStateRequestDomainModel

abstract class UpdateNodeEthernetPortStateUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<NodeEthernetPortStateRequestDomainModel, Unit>(coroutineContextProvider)
