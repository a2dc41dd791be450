/*
 * Serializable configuration wrapper whose WAN part defaults to null, so the field may be absent
 * when decoded.
 */
package node.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.wifi.data.node.model.NodeConfigurationApiModel")
data class NodeConfigurationApiModel(
    val wanConfiguration: WanConfigurationApiModel? = null
)
