/*
 * Speed-check states. Unstarted and Idle carry no data, Running carries its running time in
 * milliseconds, and Completed carries an LTE result.
 */
package network.domain

sealed class SpeedCheckState {
    object Unstarted : SpeedCheckState()
    object Idle : SpeedCheckState()
    data class Completed(val result: LteSpeedResultDomainModel) : SpeedCheckState()
    data class Running(val runningTimeInMilliseconds: Long) : SpeedCheckState()
}
