/*
 * Sorts gateway networks alphabetically by name, ignoring letter case.
 */
package gateway2

import gatewaynetwork.GatewayNetwork
import java.util.Locale

/**
 * Orders [GatewayNetwork]s by name, ignoring case.
 */
class GatewayNetworkNameComparator<T> : Comparator<GatewayNetwork> {
    override fun compare(o1: GatewayNetwork, o2: GatewayNetwork): Int {
        // Locale.ROOT keeps lowercasing independent of the device language.
        return compareValues(
            o1.name.lowercase(Locale.ROOT),
            o2.name.lowercase(Locale.ROOT)
        )
    }
}
