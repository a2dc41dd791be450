/*
 * Builds a locations overview from a list of location and subscription pairs. The list is split
 * into the pair whose id equals the current id and all other pairs, and each part is converted
 * through the single-location mapper. The session state passes through unchanged as the
 * multiple-location capability.
 */
package app.mapping9

import app.location.domain.LocationsOverview
import app.location.domain.SessionState
import mapper.DomainMapper
import com.galdenix.wifi.data.location.model.LocationDataModel
import com.galdenix.wifi.data.subscription.model.SubscriptionStateDataModel

class MultipleLocationDetailsMapper(
    private val locationSubscriptionPairToLocationDetailsDataToDomainMapper: LocationSubscriptionMapper
) :
    DomainMapper<MultipleLocationDetailsMapper.MapperInput, LocationsOverview>() {

    override fun map(input: MapperInput): LocationsOverview {
        // first throws NoSuchElementException when no pair's id equals currentLocationId, for
        // example on an empty list. If several pairs match, only the earliest is used.
        val currentLocationDetails =
            input.locationSubscriptionPairList.first { it.first.id == input.currentLocationId }
        // The list order is kept. With ids A, B, C and current id B, this yields A then C. Every
        // pair matching the current id is left out here, duplicates included.
        val otherLocationsDetails =
            input.locationSubscriptionPairList.filter { it.first.id != input.currentLocationId }.map {
                locationSubscriptionPairToLocationDetailsDataToDomainMapper.toDomain(
                    LocationSubscriptionMapper.MapperInput(
                        location = it.first,
                        subscription = it.second
                    )
                )
            }
        return LocationsOverview(
            currentLocationDetails = locationSubscriptionPairToLocationDetailsDataToDomainMapper.toDomain(
                LocationSubscriptionMapper.MapperInput(
                    location = currentLocationDetails.first,
                    subscription = currentLocationDetails.second
                )
            ),
            otherLocationsDetails = otherLocationsDetails,
            multipleLocationCapability = input.multipleLocationCapability
        )
    }

    /**
     * currentLocationId is nullable, but map still needs some pair whose id equals it.
     */
    data class MapperInput(
        val multipleLocationCapability: SessionState,
        val locationSubscriptionPairList: List<Pair<LocationDataModel, SubscriptionStateDataModel>>,
        val currentLocationId: String?
    )
}
