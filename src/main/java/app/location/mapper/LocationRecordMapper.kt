package app.location.mapper

import locationmodel.LocationAccessToken
import kotlinx.datetime.Instant as DateTimeValue
import mapper.DomainMapper as DependencyProvider
import location.model.ManagedLocationTokenDataModel as LocationRecord

/**
 * Copies token fields across unchanged, except the expiry time.
 */
class LocationRecordMapper : DependencyProvider<LocationAccessToken, LocationRecord>() {
    override fun map(input: LocationAccessToken): LocationRecord = LocationRecord(
        token = input.token,
        userId = input.userId,
        locationId = input.locationId,
        managerId = input.managerId,
        tokenExpireAtTimestamp = DateTimeValue.parse(
            input.expiresAt
        ).toEpochMilliseconds(),
        scopesAndAccessRights = input.scopesAndAccessRights,
    )
}
