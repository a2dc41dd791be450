package vlan.state

import vlan.TeldaLia
import vlan.VlanFixedIp

/**
 * The VLAN screen's starting values: no fixed IP and no PPPoE credentials.
 */
object TorreNixSettingsDefaults {
    val defaultFixedIp = VlanFixedIp("", "", "", "", "")
    val defaultPppoe = TeldaLia("", "")
}
