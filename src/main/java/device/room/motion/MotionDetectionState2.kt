package device.room.motion

/**
 * Houses information about whether motion detection is enabled or disabled.
 */
sealed class MotionDetectionState2 {
    /**
     * Only the enabled state carries assignment counts; Disabled holds no device data at all.
     */
    data class Enabled(
        val assignmentState: StationaryDorviRenAssignmentStateDomainModel,
    ) : MotionDetectionState2()

    object Disabled : MotionDetectionState2()

}
