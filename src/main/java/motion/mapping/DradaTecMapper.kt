/*
 * Converts one motion-detection domain device into its presentation model. DradaTecGroupMapper
 * calls its toPresentation for each device in every group it builds. The two injected mappers
 * handle only the room assignment state and the person assignment state.
 */
package motion.mapping

import app.motion.mapper.DradaTecRoomAssignmentDomainToPresentationMapper as DradaTecPersonAssignmentStateDomainToPresentationMapper
import app.motion.mapper.DradaTecRoomAssignmentStateDomainToPresentationMapper
import app.mapping4.PresentationMapper
import device.room.motion.DradaTec
import presentation.devicemodel.MotionDetectionDevicePresentationModel

/**
 * The person-state mapper's type is an import alias. Its real class is
 * DradaTecRoomAssignmentDomainToPresentationMapper, which is different from the room-state
 * mapper's class.
 */
class DradaTecMapper(
    private val dradaTecRoomAssignmentStateDomainToPresentationMapper: DradaTecRoomAssignmentStateDomainToPresentationMapper,
    private val dradaTecPersonAssignmentStateDomainToPresentationMapper: DradaTecPersonAssignmentStateDomainToPresentationMapper
) : PresentationMapper<DradaTec, MotionDetectionDevicePresentationModel>() {
    override fun map(input: DradaTec): MotionDetectionDevicePresentationModel {
        // Room and person assignment states are converted by their own mappers; the other fields
        // copy across, with isUsedForDetection becoming isMotionDetectionEnabled and
        // isCurrentDevice becoming isThisDevice.
        return MotionDetectionDevicePresentationModel(
            macAddress = input.macAddress,
            iconResourceName = input.iconResourceName,
            deviceName = input.deviceName,
            isStationary = input.isStationary,
            roomAssignmentState = dradaTecRoomAssignmentStateDomainToPresentationMapper.toPresentation(input.roomAssignmentState),
            personAssignmentState = dradaTecPersonAssignmentStateDomainToPresentationMapper.toPresentation(input.personAssignmentState),
            isMotionDetectionEnabled = input.isUsedForDetection,
            isThisDevice = input.isCurrentDevice
        )
    }
}
