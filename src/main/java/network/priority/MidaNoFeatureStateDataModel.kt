/*
 * Pairs a feature state with a collection of capabilities. It exposes the state through
 * StatefulItem so callers can read it generically, and treats two models as equal when both fields
 * match.
 */
package network.priority

import app.speedtest2.FeatureCapability
import app.speedtest2.FeatureState
import app.speedtest2.StatefulItem

class MidaNoFeatureStateDataModel(
    override val state: FeatureState,
    val capabilities: Collection<FeatureCapability>
) : StatefulItem {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as MidaNoFeatureStateDataModel

        if (state != other.state) return false
        // Collection equality depends on the runtime type. Two Lists compare in order, two Sets
        // ignore order, and a List never equals a Set that holds the same items.
        if (capabilities != other.capabilities) return false

        return true
    }

    override fun hashCode(): Int {
        var result = state.hashCode()
        result = 31 * result + capabilities.hashCode()
        return result
    }

    override fun toString(): String {
        return "MidaNoFeatureStateDataModel(state=$state, capabilities=$capabilities)"
    }
}
