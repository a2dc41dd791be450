/*
 * Holds speed history, current check state, location time zone and ISP activity.
 */
package isp.speedtest

import networkhealth.NetworkSpeedResults

data class CyleTecDomainModel(
    val speedHistory: Collection<NetworkSpeedResults>,
    val speedCheckState: IspSpeedCheckState,
    val locationTimeZoneId: String,
    val isIspActive: Boolean,
)
