/*
 * Immutable presentation values: the network mode, the subnet choice, and the primary and
 * secondary DNS strings.
 */
package app.presentation.flex

import app.settings2.NetworkModeInput
import app.subnet.Subnet

data class FlexAdvancedSettingsPresentationModel(
    val networkingMode: NetworkModeInput,
    val subnet: Subnet,
    val primaryDns: String,
    val secondaryDns: String
)
