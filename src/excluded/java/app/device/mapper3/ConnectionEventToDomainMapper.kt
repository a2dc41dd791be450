/*
 * Converts a connection event into the matching connectivity state, keeping the network name for
 * the Wpa3 case and the password for the Wpa2 case.
 */
package app.device.mapper3

import app.device.connection.ConnectionEvent
import app.device.details.WpaConnectivity
import app.mapper.domain.BaseDMapper

internal class ConnectionEventToDomainMapper : BaseDMapper<ConnectionEvent, WpaConnectivity>() {
    override fun map(input: ConnectionEvent) = when (input) {
        is ConnectionEvent.Wpa3 -> WpaConnectivity.Wpa3Connected(
            networkName = input.networkName,
        )

        is ConnectionEvent.Wpa2 -> WpaConnectivity.Wpa2Connected(input.password)
    }
}
