package na0

import kotlinx.coroutines.flow.Flow

/**
 * Whether the location's gateway is its LTE pod, as the pods change (GatewayLteDataRepository implements it;
 * GetIsGatewayLteUseCaseImpl names the same flow observeIsGatewayLte).
 */
interface GatewayLteRepository {
    suspend fun isGatewayLte(): Flow<Boolean>

    suspend fun observeIsGatewayLte(): Flow<Boolean> = isGatewayLte()
}
