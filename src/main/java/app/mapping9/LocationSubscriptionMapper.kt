/*
 * Builds the location details domain model from one location and its subscription state. Id and
 * name are copied directly. The start time and membership status are read only from an Enabled
 * subscription, and the status is converted by the injected membership status mapper.
 */
package app.mapping9

import androidx.fragment.app.orZero
import app.subscription2.MembershipStatusDomainModel
import mapper.DomainMapper
import com.galdenix.wifi.data.location.model.LocationDataModel
import com.galdenix.wifi.data.subscription.model.MembershipStatusDataModel
import com.galdenix.wifi.data.subscription.model.SubscriptionStateDataModel
import app.location.domain.LocationDetailsDomainModel as LocationDetails
import subscription.mapping.MembershipStatusDataMapper

class LocationSubscriptionMapper(
    private val membershipStatusDataToDomainMapper: MembershipStatusDataMapper
) : DomainMapper<LocationSubscriptionMapper.MapperInput, LocationDetails>() {

    override fun map(input: MapperInput): LocationDetails {
        return LocationDetails(
            id = input.location.id,
            name = input.location.name,
            membershipStartedAtMilliseconds = ((input.subscription as? SubscriptionStateDataModel.Enabled)?.subscriptionEffectiveAt).orZero(),
            membershipStatus = membershipStatusDataToDomainMapper.toDomain(
                (input.subscription as? SubscriptionStateDataModel.Enabled)?.membershipStatus
                    ?: MembershipStatusDataModel.Valid
            ) as MembershipStatusDomainModel
        )
    }

    /**
     * Bundles a location with its subscription state so that both pass through the single map
     * input.
     */
    data class MapperInput(
        val location: LocationDataModel,
        val subscription: SubscriptionStateDataModel
    )
}
