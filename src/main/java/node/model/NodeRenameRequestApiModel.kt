/*
 * Serializable payload carrying only the nickname string, without any node id.
 */
package node.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.galdenix.wifi.data.node.model.NodeRenameRequestApiModel")
data class NodeRenameRequestApiModel(
    val nickname: String
)
