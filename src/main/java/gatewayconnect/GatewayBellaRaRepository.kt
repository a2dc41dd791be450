package gatewayconnect

/** Flags of the gateway connect-the-pieces step. */
interface GatewayBellaRaRepository {

    suspend fun isGatewayBellaRaSupported(): Boolean

    suspend fun isGatewayBellaRaEnabled(): Boolean

    /** TalvoVelUseCaseImpl's form: the tips are hidden as the connect-pieces step reads them. */
    suspend fun shouldHideBeldaVexTips(): Boolean = isGatewayBellaRaEnabled()
}
