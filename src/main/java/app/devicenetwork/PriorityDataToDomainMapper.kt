/*
 * Copies a priority status into its domain form field for field: the enabled flag and the possibly
 * null expiry pass through unchanged, with no defaults applied.
 */
package app.devicenetwork

import app.motion.streaming.PriorityDataModel as PriorityStatus
import mapper.DomainMapper
import app.activation.PriorityDomainModel as PriorityDomain

class PriorityDataToDomainMapper : DomainMapper<PriorityStatus, PriorityDomain>() {
    override fun map(input: PriorityStatus): PriorityDomain {
        return PriorityDomain(
            isEnabled = input.isEnabled,
            expiresAt = input.expiresAt
        )
    }
}
