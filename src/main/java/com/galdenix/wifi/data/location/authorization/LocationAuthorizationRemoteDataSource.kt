/*
 * Returns just the count field of the authorized-nodes response fetched through the service.
 */
package com.galdenix.wifi.data.location.authorization

class LocationAuthorizationRemoteDataSource(
    private val locationAuthorizationService: LocationAuthorizationService
) {

    suspend fun getAuthorizedNodesCount(): Int =
        locationAuthorizationService.getAuthorizedNodes().count
}
