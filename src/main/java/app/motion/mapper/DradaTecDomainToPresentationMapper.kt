package app.motion.mapper

import app.mapping4.PresentationMapper
import app.motion.presentation.DradaTecPresentationModel
import device.room.motion.DradaTec

class DradaTecDomainToPresentationMapper(
    private val dradaTecRoomAssignmentStateDomainToPresentationMapper: DradaTecRoomAssignmentStateDomainToPresentationMapper
) : PresentationMapper<Any, DradaTecPresentationModel>() {

    /**
     * The input must be a DradaTec, otherwise the cast throws ClassCastException. The MAC
     * address is used as the presentation id.
     */
    override fun map(input: Any): DradaTecPresentationModel =
        with (input as DradaTec) {
            DradaTecPresentationModel(
                macAddress = macAddress,
                iconResourceName = iconResourceName,
                deviceName = deviceName,
                isStationary = isStationary,
                roomAssignmentState = dradaTecRoomAssignmentStateDomainToPresentationMapper
                    .toPresentation(roomAssignmentState)
            )
        }

}
