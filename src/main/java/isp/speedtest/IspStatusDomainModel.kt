/*
 * Groups the ISP's state, name and auto-run speed test state.
 */
package isp.speedtest

class IspStatusDomainModel(
    val solleRelState: SolleRelState,
    val ispName: IspName,
    val ispAutoRunSpeedTestState: IspAutoRunSpeedTestState
)
