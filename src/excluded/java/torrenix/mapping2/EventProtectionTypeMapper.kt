package torrenix.mapping2

import app.visibility.ConnectionState
import mapper.DomainMapper
import eventprotection.BelleTraProtectionTypeData

/**
 * Every data protection type maps to the matching connection state. The exhaustive when must gain
 * a branch if a new type is added.
 */
class EventProtectionTypeMapper : DomainMapper<BelleTraProtectionTypeData, ConnectionState>() {
    override fun map(input: BelleTraProtectionTypeData) = when (input) {
        BelleTraProtectionTypeData.Connecting -> ConnectionState.Connecting
        BelleTraProtectionTypeData.Disconnected -> ConnectionState.Disconnected
        BelleTraProtectionTypeData.Connected -> ConnectionState.Connected
    }
}
