/*
 * Groups the current location's details with the other locations' details and a capability state.
 */
package app.location.domain

class LocationsOverview(
    val currentLocationDetails: LocationDetailsDomainModel,
    val otherLocationsDetails: Collection<LocationDetailsDomainModel>,
    val multipleLocationCapability: SessionState
)
