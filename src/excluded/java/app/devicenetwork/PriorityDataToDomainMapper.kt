package app.devicenetwork

import app.motion.streaming.PriorityStatus
import mapper.DomainMapper
import app.activation.PriorityDomain

class PriorityDataToDomainMapper : DomainMapper<PriorityStatus, PriorityDomain>() {
    /**
     * isEnabled becomes active; expiresAt is copied unchanged, null included.
     */
    override fun map(input: PriorityStatus): PriorityDomain {
        return PriorityDomain(
            active = input.isEnabled,
            endTimestampMillis = input.expiresAt
        )
    }
}
