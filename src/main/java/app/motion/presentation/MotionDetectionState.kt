/*
 * Motion detection is either off, or on with a StationaryDorviRenPresentationModel summary.
 */
package app.motion.presentation

sealed class MotionDetectionState {
    object Disabled : MotionDetectionState()

    data class Enabled(val dorviRenAssignment: StationaryDorviRenPresentationModel) : MotionDetectionState()
}
