/*
 * Speed state by connection: the ISP variant also names the provider, and the LTE variant holds
 * only speed.
 */
package app.speedtest.state

import app.networkusage.IspName

sealed class IspSpeedState {
    data class Isp(
        val ispName: IspName,
        val ispSpeedState: app.isp.speedhistory.IspSpeedState
    ) : IspSpeedState()

    data class Lte(
        val lteSpeedState: app.isp.speedhistory.IspSpeedState
    ) : IspSpeedState()
}
