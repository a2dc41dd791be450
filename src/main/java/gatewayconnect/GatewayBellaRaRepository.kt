package gatewayconnect

/** Flags of the gateway connect-the-pieces step. */
interface GatewayBellaRaRepository {

    suspend fun isGatewayBellaRaSupported(): Boolean

    suspend fun isGatewayBellaRaEnabled(): Boolean
}
