/*
 * Maps mobility state to presentation: a stationary device keeps its room assignment, converted by
 * the injected RoomAssignmentStateMapper, and every other mobility state becomes Mobile through
 * the else branch.
 */
package device.presentation.mapper

import app.mapping4.PresentationMapper
import device.presentation2.MobilityState

class RoomAssignmentMapper(
    private val roomAssignmentStateDomainToPresentationMapper: RoomAssignmentStateMapper
) : PresentationMapper<app.device.details.MobilityState, MobilityState>() {

    override fun map(input: app.device.details.MobilityState) = when (input) {
        is app.device.details.MobilityState.Stationary -> MobilityState.Stationary(
            roomAssignmentStateDomainToPresentationMapper.toPresentation(input.roomAssignmentState)
        )
        else -> MobilityState.Mobile
    }
}
