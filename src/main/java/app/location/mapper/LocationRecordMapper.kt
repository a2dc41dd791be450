/*
 * Turns a location access token into a stored location record. It copies the identifiers, token
 * and access rights and converts the expiry text into epoch milliseconds.
 */
package app.location.mapper

import locationmodel.LocationAccessToken
import kotlinx.datetime.Instant
import mapper.DomainMapper
import location.model.ManagedLocationTokenDataModel as LocationRecord

class LocationRecordMapper : DomainMapper<LocationAccessToken, LocationRecord>() {
    /**
     * expiresAt must be an ISO-8601 instant string. Instant.parse throws on anything else, so the
     * mapping fails rather than storing a default expiry.
     */
    override fun map(input: LocationAccessToken): LocationRecord = LocationRecord(
        token = input.token,
        userId = input.userId,
        locationId = input.locationId,
        managerId = input.managerId,
        tokenExpireAtTimestamp = Instant.parse(
            input.expiresAt
        ).toEpochMilliseconds(),
        scopesAndAccessRights = input.scopesAndAccessRights,
    )
}
