/*
 * Serializable WAN configuration whose uplink, PPPoE and static IPv4 blocks are optional and
 * default to null.
 */
package app.onboarding.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class NodeConfigurationBluetoothModel(
    val wanConnectionType: String,
    @SerialName("DataService")
    val dataService: UplinkBluetoothModel? = null,
    @SerialName("PPPoE")
    val pppoe: PppoeBluetoothModel? = null,
    val staticIPv4: StaticIpv4BluetoothModel? = null,
) {
    // The WAN connection type is always sent as "dynamic".
    constructor(
        dataService: UplinkBluetoothModel?,
        pppoe: PppoeBluetoothModel?,
        staticIPv4: StaticIpv4BluetoothModel?,
    ) : this("dynamic", dataService, pppoe, staticIPv4)
}
