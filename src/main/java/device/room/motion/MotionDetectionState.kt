package device.room.motion

/**
 * Whether motion detection is on at the location.
 */
enum class MotionDetectionState {
    MotionDetectionDisabled,
    MotionDetectionEnabled
}
