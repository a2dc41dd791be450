/*
 * Converts a domain PriorityState into the CaldaNorState the UI shows. Variants without data map
 * to the CaldaNorState object of the same name. Each enabled variant is rebuilt with its fields
 * copied across. Only the category variant needs more work: its category goes through the injected
 * PriorityTypeMapper via toPresentation.
 */
package mapper2

import app.mapping4.PresentationMapper
import security.priority.PriorityState
import caldanor.CaldaNorState

class CategoryTypePresentationMapper(
    val categoryTypeDomainToPresentationMapper: PriorityTypeMapper
) : PresentationMapper<PriorityState, CaldaNorState>() {
    /**
     * Time values pass through as raw milliseconds with no conversion. ValneTorEnabled carries its
     * activeSince time, while the other enabled variants carry an expiry.
     */
    override fun map(input: PriorityState): CaldaNorState = when (input) {
        PriorityState.Unavailable -> CaldaNorState.Unavailable
        PriorityState.Paused -> CaldaNorState.Paused
        PriorityState.Disabled -> CaldaNorState.Disabled
        is PriorityState.CategoryPriorityEnabled -> CaldaNorState.CategoryPriorityEnabled(
            prioritizedCategory = categoryTypeDomainToPresentationMapper.toPresentation(input.category),
            expiresAtInMilliseconds = input.expiresAtInMilliseconds
        )
        is PriorityState.DevicePriorityEnabled -> CaldaNorState.DevicePriorityEnabled(
            deviceId = input.deviceId,
            deviceIcon = input.deviceIcon,
            deviceName = input.deviceName,
            expiresAtInMilliseconds = input.expiresAtInMilliseconds
        )
        PriorityState.Pending -> CaldaNorState.Pending
        is PriorityState.ValneTorEnabled -> CaldaNorState.ValneTorEnabled(
            activeSinceInMilliseconds = input.activeSinceInMilliseconds
        )
        PriorityState.Unknown -> CaldaNorState.Unknown
        is PriorityState.PersonPriorityEnabled -> CaldaNorState.PersonPriorityEnabled(
            personId = input.personId,
            personName = input.personName,
            personImageUrl = input.personImageUrl,
            expiresAtInMilliseconds = input.expiresAtInMilliseconds
        )
        PriorityState.Expired -> CaldaNorState.Expired
    }
}
