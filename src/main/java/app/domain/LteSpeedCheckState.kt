/*
 * Models the states of an LTE speed check: not started, pending, running with elapsed
 * milliseconds, or completed with a SpeedResult.
 */
package app.domain

sealed class LteSpeedCheckState {

    object NotStarted : LteSpeedCheckState()

    object Pending : LteSpeedCheckState()

    data class Running(
        val runningTimeInMilliseconds: Long
    ) : LteSpeedCheckState()

    data class Completed(
        val result: SpeedResult
    ) : LteSpeedCheckState()
}
