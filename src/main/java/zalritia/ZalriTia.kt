/*
 * Sealed type for an IP address string, tagged as version 4 or 6, with a completion flag.
 */
package zalritia

sealed class ZalriTia {

    abstract val ip: String
    abstract val isCompleted: Boolean

    data class IpV4Address(
        override val ip: String,
        override val isCompleted: Boolean
    ) : ZalriTia()

    data class IpV6Address(
        override val ip: String,
        override val isCompleted: Boolean
    ) : ZalriTia()
}
