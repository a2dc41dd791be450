package node.model

import kotlinx.serialization.Serializable

/**
 * Serialized uplink settings; enabled and vlan are required, while absent optional fields default
 * to null.
 */
@Serializable
data class UplinkConfigurationApiModel(

    /**
     * Requires enabled/disabled.
     */
    val enabled: Boolean,

    /**
     * Optional bridge name.
     */
    val bridgeName: String? = null,

    /**
     * Optional hardware port.
     */
    val hardwarePort: String? = null,

    /**
     * Requires a vlan.
     */
    val vlan: Int,

    /**
     * Optional QoS.
     */
    val qos: Int? = null,
)
