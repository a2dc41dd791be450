/*
 * Identifies what is being steered: a client Device on a known connection medium, or a Node. The
 * medium is exposed through connectionMedium_getter, which both cases override to read their own
 * property. A Node can be built only through two secondary constructors, one for gateways and one
 * for other nodes. This fixes which flag combinations exist. Both cases compare by value over all
 * their fields.
 */
package device.presentation2

/**
 * The base value only seeds the open getter. Device and Node replace it with getters that read
 * their own connectionMedium.
 */
sealed class SteeringTarget(private val connectionMedium: ConnectionMedium?) {
    open val connectionMedium_getter: ConnectionMedium? = connectionMedium

    class Device(val connectionMedium: ConnectionMedium) : SteeringTarget(connectionMedium) {
        override val connectionMedium_getter: ConnectionMedium?
            get() = connectionMedium

        override fun toString(): String {
            return "Device(connectionMedium=$connectionMedium)"
        }

        override fun hashCode(): Int {
            // The medium is the only field, so the hash is exactly the medium's hash.
            return connectionMedium.hashCode()
        }

        override fun equals(other: kotlin.Any?): Boolean {
            return when {
                this === other -> true
                other !is Device -> false
                this.connectionMedium == other.connectionMedium -> true
                else -> false
            }
        }


    }

    /**
     * The private primary constructor allows only two combinations. When isGateway is true,
     * connectionMedium is always null. When isGateway is false, isResidentialGateway is always
     * false.
     */
    class Node private constructor(
        val nickname: String,
        val isGateway: Boolean,
        val isResidentialGateway: Boolean,
        val drawNode: Boolean,
        val connectionMedium: ConnectionMedium?
    ) : SteeringTarget(connectionMedium) {
        override val connectionMedium_getter: ConnectionMedium?
            get() = connectionMedium

        /**
         * This builds a gateway node with no medium. For example, Node("Hub", true, false) gives
         * isGateway true, isResidentialGateway false and connectionMedium null.
         */
        constructor(nickname: String, isResidentialGateway: Boolean, drawNode: Boolean) : this(nickname, true, isResidentialGateway, drawNode, null)
        /**
         * This builds a non-gateway node. A literal null as the third argument selects this
         * constructor, since the gateway constructor's Boolean cannot be null.
         */
        constructor(nickname: String, drawNode: Boolean, connectionMedium: ConnectionMedium?) : this(
            nickname,
            false,
            false,
            drawNode,
            connectionMedium
        )


        override fun toString(): String {
            return "Node(nickname=$nickname, isGateway=$isGateway, isResidentialGateway=$isResidentialGateway, drawNode=$drawNode, connectionMedium=$connectionMedium)"
        }

        override fun equals(other: kotlin.Any?): Boolean {
            if (this === other) return true
            if (other !is Node) return false

            if (this.nickname != other.nickname) return false
            if (this.isGateway != other.isGateway) return false
            if (this.isResidentialGateway != other.isResidentialGateway) return false
            if (this.drawNode != other.drawNode) return false
            if (this.connectionMedium != other.connectionMedium) return false

            return true
        }

        override fun hashCode(): Int {
            var result = this.nickname.hashCode()
            result = (31 * result) + if (this.isGateway) 1 else 0
            result = (31 * result) + if (this.isResidentialGateway) 1 else 0
            result = (31 * result) + if (this.drawNode) 1 else 0
            // A null medium, which every gateway node has, adds 0 to the hash.
            result = (31 * result) + (this.connectionMedium?.hashCode() ?: 0)

            return result
        }

    }
}
