/*
 * Turns a stored location record into the domain access token. It keeps the token, user, expiry in
 * epoch milliseconds and access rights. The location and manager ids are not copied.
 */
package app.location.mapper

import mapper.DomainMapper
import app.event.ManagedLocationAccessToken
import location.model.ManagedLocationTokenDataModel as LocationRecord

class LocationRecordToDomainMapper :
    DomainMapper<LocationRecord, ManagedLocationAccessToken>() {
    override fun map(input: LocationRecord): ManagedLocationAccessToken =
        ManagedLocationAccessToken(
            token = input.token,
            userId = input.userId,
            tokenExpireAtTimestamp = input.tokenExpireAtTimestamp,
            scopesAndAccessRights = input.scopesAndAccessRights,
        )
}
