/*
 * Holds uplink settings: an enabled flag, a VLAN and optional bridge, port and QoS.
 */
package app.node.domain

data class UplinkDomainModel(
    val enabled: Boolean,
    val bridgeName: String?,
    val hardwarePort: String?,
    val vlan: Int,
    val qualityOfService: Int?
) {

    /**
     * Builds an enabled uplink on the given VLAN with every optional field null.
     */
    constructor(vlan: Int) : this(
        enabled = true,
        bridgeName = null,
        hardwarePort = null,
        vlan = vlan,
        qualityOfService = null
    )

}
