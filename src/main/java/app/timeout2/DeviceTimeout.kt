/*
 * Models a device's timeout as one of three cases. Indefinite is bound to a MAC address with no
 * duration. Template carries no address, and every Template is equal to every other. Custom is
 * bound to an address and a duration in seconds. The address that callers read comes from
 * macAddress_getter, which each case overrides. Each case defines its own equality over just the
 * fields it holds.
 */
package app.timeout2

/**
 * The constructor value only seeds the base getter. Indefinite and Custom override it with their
 * non-null address, and Template overrides it with a getter that returns null.
 */
sealed class DeviceTimeout(private val macAddress: String?) {
    open val macAddress_getter: String? = macAddress

    class Indefinite(private val macAddress: String) : DeviceTimeout(macAddress) {
        /**
         * This narrows the getter to a non-null String, because an Indefinite always has an
         * address.
         */
        override val macAddress_getter: String = macAddress

        override fun hashCode(): Int {
            return macAddress.hashCode()
        }

        override fun equals(other: kotlin.Any?): Boolean {
            return when {
                this === other -> true
                other !is Indefinite -> false
                this.macAddress == other.macAddress -> true
                else -> false
            }
        }

        override fun toString(): String {
            return "Indefinite(macAddress=$macAddress)"
        }
    }
    /**
     * Template is not open, so this protected constructor can be called only from inside Template
     * itself.
     */
    class Template protected constructor() : DeviceTimeout(null) {
        override val macAddress_getter: String?
            get() = null

        // Every template carries no mac address and no id, so all templates are equal
        override fun equals(other: kotlin.Any?): Boolean {
            return when {
                this === other -> true
                other !is Template -> false
                else -> true
            }
        }

        override fun hashCode(): Int {
            // A constant hash keeps hashCode consistent with equals, since all Template instances
            // are equal.
            return 0
        }

        override fun toString(): String {
            return "Template(macAddress=null, id=null)"
        }

    }
    class Custom(private val macAddress: String, val durationInSeconds: Int) : DeviceTimeout(macAddress) {
        override val macAddress_getter: String = macAddress

        override fun toString(): String {
            return "CustomTimeout(macAddress=$macAddress, durationInSeconds=$durationInSeconds)"
        }

        override fun hashCode(): Int {
            var result = macAddress.hashCode()
            // An Int hashes to its own value. For example, a MAC hash of 10 and a duration of 60
            // give 31 * 10 + 60 = 370.
            result = 31 * result + durationInSeconds.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            return when {
                this === other -> true
                other !is Custom -> false
                else -> {
                    // Two Custom timeouts are equal only when both the address and the duration
                    // match.
                    this.macAddress == other.macAddress && durationInSeconds == other.durationInSeconds
                }
            }
        }

    }
}
