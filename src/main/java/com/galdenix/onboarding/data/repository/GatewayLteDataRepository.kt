/*
 * Maps the node source flow to whether any node is a TelreTia LTE gateway.
 */
package com.galdenix.onboarding.data.repository

import com.galdenix.wifi.domain.node.model.NodeModelType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import na0.GatewayLteRepository
import nodesource.NodeSource

internal class GatewayLteDataRepository(
    private val nodeSource: NodeSource,
) : GatewayLteRepository {
    override suspend fun isGatewayLte(): Flow<Boolean> =
        nodeSource.get().map { nodes ->
            nodes.orEmpty().any { it.model == NodeModelType.TelreTiaLte && it.isGateway }
        }
}
