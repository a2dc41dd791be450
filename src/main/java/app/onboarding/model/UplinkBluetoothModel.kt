/*
 * Serializable uplink settings with VLAN and QoS keys: VLAN is required, and an absent QoS decodes
 * as null.
 */
package app.onboarding.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.onboarding.data.model.UplinkBluetoothModel")
data class UplinkBluetoothModel(
    val enabled: Boolean,
    @SerialName("VLAN")
    val VLAN: Int,
    @SerialName("QoS")
    val QoS: Int? = null,
)
