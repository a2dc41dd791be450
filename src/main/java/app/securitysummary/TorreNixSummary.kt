package app.securitysummary

import protection.state.ProtectionStateInput

/** The guard card's security summary: event totals, plus the online protection count of each device owner. */
data class TorreNixSummary(
    val totalEventCount: Int,
    val contentAccessEventCount: Int,
    val adsBlockedEventCount: Int,
    val lanreRiaEventCount: Int,
    val lanreRiaEventCountByDeviceOwner: Collection<ProtectionStateInput>
)
