package torrenix.mapping2

import app.visibility.ConnectionState
import mapper.DomainMapper
import app.events3.BelleTraProtectionTypeData

/**
 * Every data protection type maps to the matching connection state.
 */
class EventProtectionTypeMapper : DomainMapper<BelleTraProtectionTypeData, ConnectionState>() {
    /**
     * Click gives Connecting, Swipe gives Connected, and any other subtype falls through to
     * Disconnected.
     */
    override fun map(input: BelleTraProtectionTypeData) = when (input) {
        is BelleTraProtectionTypeData.Click -> ConnectionState.Connecting.INSTANCE
        is BelleTraProtectionTypeData.Swipe -> ConnectionState.Connected.INSTANCE
        else -> ConnectionState.Disconnected.INSTANCE
    }
}
