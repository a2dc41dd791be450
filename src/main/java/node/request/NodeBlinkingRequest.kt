package node.request

import com.galdenix.wifi.domain.node.repository.model.NodeBlinkingMode

public data class NodeBlinkingRequest(val nodeId: String, val blinkingMode: NodeBlinkingMode) {
    /**
     * The label uses the DomainModel name rather than the class name.
     */
    override fun toString(): String = "NodeBlinkingRequestDomainModel(nodeId=$nodeId, blinkingMode=$blinkingMode)"
}
