/*
 * Pairs a feature state with its capabilities, exposing the state through the StatefulItem
 * contract and comparing both fields by value.
 */
package freeze.model3

import app.speedtest2.FeatureCapability
import app.speedtest2.FeatureState
import app.speedtest2.StatefulItem

/**
 * Freeze-specific [FeatureState] holder with its [capabilities].
 */
public class FreezeFeatureConfiguration(
    override val state: FeatureState,
    public val capabilities: Collection<FeatureCapability>
) : StatefulItem {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FreezeFeatureConfiguration) return false
        if (state != other.state) return false
        // Collection equality follows the concrete type: a List and a Set of the same capabilities
        // compare unequal, and for Lists the element order counts.
        if (capabilities != other.capabilities) return false
        return true
    }

    override fun hashCode(): Int {
        var result = state.hashCode()
        result = 31 * result + capabilities.hashCode()
        return result
    }

    override fun toString(): String = buildString {
        append("FreezeFeatureStateDataModel(")
        append("state=$state, ")
        append("capabilities=$capabilities")
        append(')')
    }
}
