/*
 * Describes how a device is connected: Wi-Fi with frequency, channel and signal status, Ethernet,
 * or no medium at all. Each case also carries a drawConnection flag, exposed through
 * drawConnection_getter. Wifi and Ethernet compare by value, and the flag is included in their
 * equality.
 */
package device.presentation2

/**
 * The constructor flag seeds the base getter. Wifi and Ethernet override the getter with their own
 * flag, while NoMedium keeps the base value of false.
 */
sealed class ConnectionMedium(private val drawConnection: Boolean) {
    open val drawConnection_getter: Boolean = drawConnection

    class Wifi(
        val frequency: String,
        val channel: String,
        val connectionStrength: Status,
        private val drawConnection: Boolean
    ) : ConnectionMedium(drawConnection) {
        override val drawConnection_getter: Boolean = drawConnection
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Wifi) return false

            if (frequency != other.frequency) return false
            if (channel != other.channel) return false
            if (connectionStrength != other.connectionStrength) return false
            // The flag takes part in equality, so the same radio data with a different
            // drawConnection is not equal.
            if (drawConnection != other.drawConnection) return false

            return true
        }

        override fun hashCode(): Int {
            var result = this.frequency.hashCode()
            result = (31 * result) + this.channel.hashCode()
            result = (31 * result) + this.connectionStrength.hashCode()
            // The boolean adds 1 or 0. For example, if the strength step leaves 100, then
            // drawConnection true gives 3101 and false gives 3100.
            result = (31 * result) + if (this.drawConnection) 1 else 0

            return result
        }
        override fun toString(): String {
            return "Wifi(frequency=$frequency, channel=$channel, connectionStrength=$connectionStrength, drawConnection=$drawConnection)"
        }
    }

    class Ethernet(private val drawConnection: Boolean = false) : ConnectionMedium(drawConnection) {
        override  val drawConnection_getter: Boolean = drawConnection

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Ethernet) return false

            if (drawConnection != other.drawConnection) return false

            return true
        }

        override fun hashCode(): Int {
            // Ethernet(true) hashes to 1 and Ethernet() hashes to 0, matching the single field
            // that equals compares.
            return if (this.drawConnection) 1 else 0
        }

        override fun toString(): String {
            return "Ethernet(drawConnection=$drawConnection)"
        }
    }

    /**
     * NoMedium is a single object that compares by identity, and its drawConnection_getter is
     * always false.
     */
    object NoMedium : ConnectionMedium(false)
}
