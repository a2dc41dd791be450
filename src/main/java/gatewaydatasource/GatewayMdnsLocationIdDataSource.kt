package gatewaydatasource

import app.gateway2.LocationId

/** The location id the gateway announces on the home network (GatewayMdnsLocationIdRemoteDataSource). */
interface GatewayMdnsLocationIdDataSource {
    suspend fun locationId(): LocationId
}
