/*
 * Turns a connection state into a protection-type value by checking the state's runtime subtype.
 * All the logic is in mapToData, and the class holds no state.
 */
package torrenix.mapper

import app.events3.BelleTraProtectionTypeData as DigitalSecurityEventsProtectionTypeData
import app.visibility.ConnectionState
import util.reflect.DataMapper as TypeMapper

/**
 * Maps each connection state one to one onto its protection type.
 */
class DomainSecurityTypeMapper : TypeMapper<ConnectionState, DigitalSecurityEventsProtectionTypeData>() {
    /**
     * Connected gives Swipe and Connecting gives Click. Every other subtype falls through else to
     * Tap, so this when never fails to match.
     */
    override fun mapToData(input: ConnectionState): DigitalSecurityEventsProtectionTypeData =
        when (input) {
            is ConnectionState.Connected -> DigitalSecurityEventsProtectionTypeData.Swipe.INSTANCE
            is ConnectionState.Connecting -> DigitalSecurityEventsProtectionTypeData.Click.INSTANCE
            else -> DigitalSecurityEventsProtectionTypeData.Tap.INSTANCE
        }
}
