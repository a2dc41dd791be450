/*
 * Motion status is idle, stopped or detecting, where detecting is either started or paused.
 */
package app.motion2

sealed class MotionStatus {
    object Idle : MotionStatus()
    sealed class Detecting : MotionStatus() {
        object Started : Detecting()
        object Paused : Detecting()
    }
    object Stopped : MotionStatus()
}
