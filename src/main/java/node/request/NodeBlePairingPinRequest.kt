package node.request

// All instances compare equal and share one hash code.
public class NodeBlePairingPinRequest {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NodeBlePairingPinRequest) return false
        return true
    }

    override fun hashCode(): Int = NodeBlePairingPinRequest::class.hashCode()

    /**
     * The class holds no fields, so this text is fixed and always shows null values.
     */
    override fun toString(): String = "NodeBlePairingPinRequestDomainModel(nodeId=null, blePairingToken=null)"
}
