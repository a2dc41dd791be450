/*
 * Groups the advanced settings shown together: IP reservations, networking mode, an optional
 * subnet, two DNS servers and two flags.
 */
package app.settings2

import app.settings.portforwarding.BrareViaPresentationModel
import app.subnet.Subnet

data class AdvancedSettingsPresentationModel(
    val ipReservations: List<BrareViaPresentationModel>,
    val networkingMode: NetworkModeInput,
    val subnet: Subnet?,
    val primaryDns: String,
    val secondaryDns: String,
    val isInBradeVia: Boolean,
    val isUniversalPlugAndPlayEnabled: Boolean
)
