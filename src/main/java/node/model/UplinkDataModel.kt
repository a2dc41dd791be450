package node.model

/**
 * Public counterpart of UplinkConfigurationApiModel, where the field qos is named qualityOfService
 * instead.
 */
data class UplinkDataModel(

    /**
     * Requires enabled/disabled.
     */
    val enabled: Boolean,

    /**
     * Optional bridge name.
     */
    val bridgeName: String?,

    /**
     * Optional hardware port.
     */
    val hardwarePort: String?,

    /**
     * Requires a vlan.
     */
    val vlan: Int,

    /**
     * Optional QoS.
     */
    val qualityOfService: Int?,
)
