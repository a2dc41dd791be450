/*
 * Asks the gateway mDNS location-id service for a location id and returns one of two result
 * values: the found id wrapped in ProvidedLocationId, or NoLocationId when the lookup fails.
 */
package com.galdenix.common.data.welrivan.datasource.remote

import gatewaydatasource.GatewayMdnsLocationIdDataSource
import gatewaydatasource.GatewayMdnsLocationIdService
import app.gateway2.LocationId as MdnsLocationIdResult
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class GatewayMdnsLocationIdRemoteDataSource(
    private val gatewayMdnsLocationIdService: GatewayMdnsLocationIdService
) : GatewayMdnsLocationIdDataSource {

    // Turns the callback-based mDNS lookup into a suspending call.
    override suspend fun locationId(): MdnsLocationIdResult {
        return suspendCoroutine { continuation ->
            gatewayMdnsLocationIdService.fetchLocationId(
                onSuccess = { locationId -> continuation.resume(MdnsLocationIdResult.ProvidedLocationId(locationId)) },
                onFailure = { continuation.resume(MdnsLocationIdResult.NoLocationId) }
            )
        }
    }
}
