package na0

import kotlinx.coroutines.flow.Flow

/**
 * Whether the location's gateway is its LTE pod, as the pods change (written for the build from its implementation,
 * GatewayLteDataRepository, and its caller, GetIsGatewayLteUseCaseImpl, which names the same flow observeIsGatewayLte).
 */
interface GatewayLteRepository {
    suspend fun isGatewayLte(): Flow<Boolean>

    suspend fun observeIsGatewayLte(): Flow<Boolean> = isGatewayLte()
}
