package app.location.mapper

import access.LocationAccessToken
import datetime.DateTimeValue
import mapper.DomainMapper as DependencyProvider
import record.LocationRecord

/**
 * Copies token fields across unchanged, except the expiry time.
 */
class LocationRecordMapper : DependencyProvider<LocationAccessToken, LocationRecord>() {
    override fun map(input: LocationAccessToken): LocationRecord = LocationRecord(
        macAddress = input.macAddress,
        incomingToken = input.incomingToken,
        relayOutgoingToken = input.relayOutgoingToken,
        relayAddress = input.relayAddress,
        expiresAt = DateTimeValue.parse(
            input.expiresAt
        ).toEpochMillis(),
        networkAddress = input.networkAddress,
    )
}
