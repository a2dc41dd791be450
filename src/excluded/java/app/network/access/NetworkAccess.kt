package app.network.access

import app.device.models.DeviceDomainModel
import devices2.NetworkId

/**
 * Network access state, deciding which networks are allowed
 */
sealed class NetworkAccess {
    /**
     * Blocks every network.
     */
    class Disconnected: NetworkAccess() {
        override fun allowsNetwork(networkId: NetworkId): Boolean = false

        // Hashing is not supported for this state
        override fun hashCode(): Int {
            throw NullPointerException()
        }

        /**
         * All Disconnected instances compare equal.
         */
        override fun equals(other: Any?): Boolean =
            this === other || other is Disconnected && null == null

        override fun toString(): String {
            return "NetworkAccess(isConnected=false, networkId=${null})"
        }
    }
    /**
     * Allows every network; equality and hashing depend only on the access mode.
     */
    class AccessMode(val accessMode: DeviceDomainModel.AccessMode): NetworkAccess() {
        override fun allowsNetwork(networkId: NetworkId): Boolean = true

        override fun equals(other: Any?): Boolean =
            this === other || other is AccessMode && accessMode == other.accessMode

        override fun hashCode(): Int = accessMode.hashCode()

        override fun toString(): String {
            return "AccessMode(accessMode=$accessMode)"
        }
    }

    object AllowAll: NetworkAccess() {
        override fun allowsNetwork(networkId: NetworkId): Boolean = true
    }
    object ExcludeSpecificNetwork: NetworkAccess() {
        /**
         * Allows every network except a specific one.
         */
        override fun allowsNetwork(networkId: NetworkId): Boolean = (networkId is NetworkId.Flex) == false
    }

    abstract fun allowsNetwork(networkId: NetworkId): Boolean
}
