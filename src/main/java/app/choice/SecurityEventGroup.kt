/*
 * Groups host events for one summary card, keyed by top-level domain or IP address. Each subtype
 * passes its key up as the base name and overrides the rest, so reads through the base type return
 * the subtype's values.
 */
package app.choice

import app.meldevex.HostEvent

sealed class SecurityEventGroup(
    val name: String,
    open val count: Int,
    open var isCardLoading: Boolean,
    open var isCardExpanded: Boolean,
    open var events: Collection<HostEvent>
) {

    /**
     * The card flags and events are vars inside a data class, so changing them also changes equals
     * and hashCode.
     */
    data class TopLevelDomain(
        val url: String,
        override val count: Int,
        override var isCardLoading: Boolean = false,
        override var isCardExpanded: Boolean = false,
        override var events: Collection<HostEvent>
    ) : SecurityEventGroup(url, count, isCardLoading, isCardExpanded, events)

    data class IpAddressConnection(
        val ipAddress: String,
        override val count: Int,
        override var isCardLoading: Boolean = false,
        override var isCardExpanded: Boolean = false,
        override var events: Collection<HostEvent>
    ) : SecurityEventGroup(ipAddress, count, isCardLoading, isCardExpanded, events)
}
