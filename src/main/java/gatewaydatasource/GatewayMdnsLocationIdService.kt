package gatewaydatasource

/**
 * Discovers the gateway on the home network and reports the location id it announces (for
 * GatewayMdnsLocationIdRemoteDataSource): exactly one callback, once.
 */
interface GatewayMdnsLocationIdService {
    fun fetchLocationId(onSuccess: (String) -> Unit, onFailure: () -> Unit)
}
