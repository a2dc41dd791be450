package app.location.mapper

import mapper.DomainMapper
import app.event.ManagedLocationAccessToken
import record.LocationRecord

/**
 * Builds the domain access token from a stored record.
 */
class LocationRecordToDomainMapper :
    DomainMapper<LocationRecord, ManagedLocationAccessToken>() {
    override fun map(input: LocationRecord): ManagedLocationAccessToken =
        ManagedLocationAccessToken(
            ipAddress = input.macAddress,
            tcpPort = input.incomingToken,
            udpPort = input.expiresAt,
            relayAddress = input.networkAddress,
        )
}
