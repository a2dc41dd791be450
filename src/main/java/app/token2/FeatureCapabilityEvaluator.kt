/*
 * Gates building an output on an item's feature state, by the same rules as
 * DomainMapper.resolveOutput.
 */
package app.token2

import app.data.repository.FeatureCapabilityOutput
import app.speedtest2.FeatureCapabilityState
import app.speedtest2.StatefulItem

open class FeatureCapabilityEvaluator<OUTPUT : FeatureCapabilityOutput> {
    fun resolveOutput(
        input: StatefulItem,
        capability: () -> OUTPUT
    ): OUTPUT? {
        val state = input.state
        // capability runs only for the three usable states. UnavailableState yields null without
        // building anything, and unlisted states throw.
        return when {
            state is FeatureCapabilityState.Disabled ||
                    state is FeatureCapabilityState.DisabledState ||
                    state is FeatureCapabilityState.UnsupportedState -> capability()
            state is FeatureCapabilityState.UnavailableState -> null
            else -> error("Unknown feature state found: ${input.state}")
        }
    }
}
