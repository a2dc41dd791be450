/*
 * Models the gateway the summary shows as either an ISP or an LTE connection, each with an active
 * flag and network name. Each subclass overrides isSelected with its own mutable field, Isp
 * starting selected and Lte not. Each also writes equals, hashCode and toString by hand, so the
 * current selection is part of equality.
 */
package app.nodes.summary

sealed class GatewayState(
    open var isSelected: Boolean,
    open val isActive: Boolean,
    open val networkName: String
) {

    class IspGatewayState(
        override val isActive: Boolean,
        override val networkName: String
    ) : GatewayState(true, isActive, networkName) {
        /**
         * This field replaces the true passed to the parent constructor, and setting it later
         * changes the results of equals and hashCode.
         */
        override var isSelected: Boolean = true

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // An Lte state never equals an Isp state, even when the name and flags match.
            if (other !is IspGatewayState) return false

            if (isSelected != other.isSelected) return false
            if (isActive != other.isActive) return false
            if (networkName != other.networkName) return false

            return true
        }

        // Booleans hash as 1/0
        override fun hashCode(): Int {
            var result = if (isSelected) 1 else 0
            result = 31 * result + (if (isActive) 1 else 0)
            // Example: selected and active gives 1, then 31*1+1 = 32, so the result is 992 plus
            // the network name's hash.
            result = 31 * result + networkName.hashCode()
            return result
        }

        override fun toString(): String {
            return "Isp(isSelected=$isSelected, isActive=$isActive, networkName=$networkName)"
        }
    }

    class LteGatewayState(
        override val isActive: Boolean,
        override val networkName: String,
        val hasError: Boolean
    ) : GatewayState(false, isActive, networkName) {

        override var isSelected: Boolean = false

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LteGatewayState) return false

            if (isSelected != other.isSelected) return false
            if (isActive != other.isActive) return false
            if (networkName != other.networkName) return false
            if (hasError != other.hasError) return false

            return true
        }

        // Booleans hash as 1/0
        override fun hashCode(): Int {
            var result = if (isSelected) 1 else 0
            result = 31 * result + (if (isActive) 1 else 0)
            result = 31 * result + networkName.hashCode()
            // hasError is the only field Isp lacks, and it is folded in last.
            result = 31 * result + (if (hasError) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "Lte(isSelected=$isSelected, isActive=$isActive, networkName=$networkName, hasError=$hasError)"
        }
    }
}
