/*
 * Summary of one ISP: its name, speed results, per-device usages and total network usage, active
 * flag, speed-check state and access mode. It also carries two speed-test flags, one for whether
 * the ISP auto-run test is enabled and one for whether the node test is disabled.
 */
package network.domain

import isp.speedtest.IspName
import isp.speedtest.IspSpeedCheckState
import networkhealth.DeviceNetworkConsumptionDomainModel as DeviceNetworkConsumption
import networkhealth.NetworkConsumptionDomainState
import networkhealth.NetworkSpeedResults

data class IspSummaryDomainModel(
    val ispName: IspName,
    val networkSpeedResults: NetworkSpeedResults,
    val deviceUsages: Collection<DeviceNetworkConsumption>,
    val totalNetworkUsage: NetworkConsumptionDomainState,
    val isActive: Boolean,
    val speedCheckState: IspSpeedCheckState,
    val accessMode: AccessMode,
    val isIspAutoRunSpeedTestEnabled: Boolean,
    val isNodeSpeedTestDisabled: Boolean
)
