/*
 * Deletes a location by id through LocationSource, exposing it as a DeleteLocationRepository.
 */
package com.galdenix.residential.data.location.repository

import com.galdenix.wifi.data.location.exeption.LocationNotFoundDataException
import com.galdenix.wifi.domain.location.exception.LocationNotFoundDomainException
import locations.DeleteLocationRepository
import locationsource.LocationSource

class DeleteLocationDataRepository(private val locationSource: LocationSource) :
    DeleteLocationRepository {

    override suspend fun deleteLocation(locationId: String) {
        try {
            locationSource.deleteLocation(locationId)
        } catch (exception: LocationNotFoundDataException) {
            // Only the data-layer not-found exception is translated to its domain counterpart,
            // without keeping the cause; any other exception propagates unchanged.
            throw LocationNotFoundDomainException()
        }
    }

}
