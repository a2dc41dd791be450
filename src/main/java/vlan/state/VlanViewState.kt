/*
 * View state holding the VLAN text, the fixed IP and the TeldaLia values, with defaults from
 * TorreNixSettingsDefaults, plus an in-progress flag.
 */
package vlan.state

import app.valranor.contract.ViewState
import vlan.VlanFixedIp
import vlan.TeldaLia

data class VlanViewState(
    val vlan: String = "",
    val fixedIp: VlanFixedIp = TorreNixSettingsDefaults.defaultFixedIp,
    val pppoe: TeldaLia = TorreNixSettingsDefaults.defaultPppoe,
    val isActionInProgress: Boolean = false
) : ViewState
