package torrenix.mapper

import datatype.DigitalSecurityEventsProtectionTypeData
import app.visibility.ConnectionState
import typemapping.TypeMapper

/**
 * Maps each connection state one to one onto the protection type with the same name.
 */
class DomainSecurityTypeMapper : TypeMapper<ConnectionState, DigitalSecurityEventsProtectionTypeData>() {
    override fun mapType(input: ConnectionState): DigitalSecurityEventsProtectionTypeData =
        when (input) {
            ConnectionState.Disconnected -> DigitalSecurityEventsProtectionTypeData.Disconnected
            ConnectionState.Connecting -> DigitalSecurityEventsProtectionTypeData.Connecting
            ConnectionState.Connected -> DigitalSecurityEventsProtectionTypeData.Connected
        }
}
