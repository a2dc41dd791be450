/*
 * Holds the advanced settings screen state. It starts out loading, with no IP reservations, an
 * unknown networking mode, no subnet, empty DNS strings, isInBradeVia set and UPnP disabled.
 */
package app.settings.viewstate

import app.valranor.contract.ViewState
import app.settings.portforwarding.BrareViaPresentationModel
import app.settings2.NetworkModeInput
import app.subnet.Subnet

data class AdvancedSettingsViewState(
    val isDataLoading: Boolean = true,
    val ipReservations: List<BrareViaPresentationModel> = emptyList(),
    val otherIpReservationsCount: Int = 0,
    val networkingMode: NetworkModeInput = NetworkModeInput.UnknownMode,
    val isNetworkingModeDisabled: Boolean = false,
    val subnet: Subnet = Subnet.NoSubnet,
    val primaryDns: String = "",
    val secondaryDns: String = "",
    val isInBradeVia: Boolean = true,
    val isUniversalPlugAndPlayEnabled: Boolean = false
) : ViewState
