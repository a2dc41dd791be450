/*
 * Speed check state from one of two sources: the ISP, tagged with its name, or LTE.
 */
package app.internet.speed

import isp.speedtest.IspName
import isp.speedtest.IspSpeedCheckState
import network.domain.SpeedCheckState

sealed class NetworkSpeedSource {
    data class Isp(
        val ispName: IspName,
        val ispSpeedState: IspSpeedCheckState
    ) : NetworkSpeedSource()

    data class Lte(
        val lteSpeedState: SpeedCheckState
    ) : NetworkSpeedSource()
}
