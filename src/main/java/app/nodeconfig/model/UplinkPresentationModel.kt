/*
 * Holds uplink settings; the bridge, port and QoS values may be null.
 */
package app.nodeconfig.model

data class UplinkPresentationModel(
    val enabled: Boolean,
    val bridgeName: String?,
    val hardwarePort: String?,
    val vlan: Int,
    val qualityOfService: Int?
) {
    /**
     * Builds an enabled model with only a VLAN set.
     */
    constructor(vlan: Int) : this(true, null, null, vlan, null)
}
