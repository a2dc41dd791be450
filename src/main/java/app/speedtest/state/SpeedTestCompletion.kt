/*
 * A speed test outcome typed as an ErrorState: no completion, or a finished ISP or LTE test with
 * float upload and download speeds.
 */
package app.speedtest.state

import app.valranor.contract.ErrorState
import app.networkusage.IspName

sealed class SpeedTestCompletion : ErrorState() {
    object SpeedTestNoCompletion : SpeedTestCompletion()
    data class IspSpeedTestCompleted(
        val ispName: IspName,
        val uploadSpeed: Float,
        val downloadSpeed: Float
    ) : SpeedTestCompletion()

    data class LteSpeedTestCompleted(
        val uploadSpeed: Float,
        val downloadSpeed: Float
    ) : SpeedTestCompletion()
}
