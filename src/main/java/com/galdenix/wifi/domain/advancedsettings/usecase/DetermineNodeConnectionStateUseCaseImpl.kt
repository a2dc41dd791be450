/*
 * Decides a connection strength by fetching the gateway node from NodeRepository and checking
 * whether its connection state changed after the timestamp passed as the request. The base class
 * gets a fixed polling interval of 5000 ms. Each run logs the gateway, its change time, the
 * timestamp and the comparison before it decides.
 */
package com.galdenix.wifi.domain.advancedsettings.usecase

import com.galdenix.common.domain.exception.NoInternetConnectionDomainException
import com.galdenix.wifi.domain.core.model.ConnectionStrengthType
import app.domain.repository.CoroutineDispatchers
import app.logging.legacy.LegacyLogger
import app.node.domain.NodeDomainModel
import nodes.NodeRepository
import kotlinx.coroutines.CoroutineScope

class DetermineNodeConnectionStateUseCaseImpl(
    private val nodeRepository: NodeRepository,
    coroutineContextProvider: CoroutineDispatchers,
    private val errorLogger: LegacyLogger
) : DetermineNodeConnectionStateUseCase(
    coroutineContextProvider = coroutineContextProvider,
    pollingIntervalInMillis = 5000
) {
    override suspend fun executeInBackground(
        request: Long,
        coroutineScope: CoroutineScope
    ): ConnectionStrengthType {
        // No internet connection is treated like having no gateway, which yields NOT_CONNECTED,
        // while other repository exceptions propagate.
        val gatewayNode: NodeDomainModel? = try {
            nodeRepository.gatewayNode()
        } catch (e: NoInternetConnectionDomainException) {
            null
        }
        errorLogger.logMessage("gatewayNode: ${gatewayNode}")
        errorLogger.logMessage("gatewayNode.connectionStateChangeAt: ${
            if (gatewayNode == null) null else gatewayNode.connectionStateChangeAt}")
        errorLogger.logMessage("requestTimestamp: ${request}")
        errorLogger.logMessage("gatewayNode.connectionStateChangeAt > requestTimestamp: ${
            if (gatewayNode == null) null else 
                gatewayNode.connectionStateChangeAt > request
        }")
        // The comparison is strict: with a request of 1000, a change at 1000 gives NOT_CONNECTED,
        // while a change at 1001 returns the gateway's connectionStrength.
        return if (
            gatewayNode != null &&
            gatewayNode.connectionStateChangeAt > request
        ) {
            gatewayNode.connectionStrength
        } else {
            ConnectionStrengthType.NOT_CONNECTED
        }
    }
}
