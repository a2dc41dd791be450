/*
 * Base for mapping feature-gated items to domain outputs, with a batch helper and a gate on
 * feature state.
 */
package app.token2

import app.speedtest2.FeatureCapabilityState
import app.speedtest2.StatefulItem
import com.galdenix.common.domain.mapper.DomainMapperException

abstract class DomainMapper<OUTPUT> {
    abstract fun map(input: StatefulItem): OUTPUT

    /**
     * If any item fails, the whole batch fails: the exception is wrapped in a
     * DomainMapperException that names the collection's runtime class. Null outputs are dropped
     * only after every item has mapped.
     */
    fun mapAll(input: Collection<StatefulItem>): Collection<OUTPUT> =
        runCatching {
            input
                .map { item -> map(item) }
        }.getOrElse { cause ->
            throw DomainMapperException("Could not map ${input::class.simpleName} to Domain", cause)
        }.filterNotNull()

    /**
     * Any state not listed below throws IllegalStateException through error.
     */
    fun resolveOutput(input: StatefulItem, capability: () -> OUTPUT): OUTPUT? {
        val state = input.state
        return when (state) {
            is FeatureCapabilityState.Disabled,
            is FeatureCapabilityState.DisabledState,
            is FeatureCapabilityState.UnsupportedState -> capability()
            is FeatureCapabilityState.UnavailableState -> null
            else -> error("Unknown feature state found: ${input.state}")
        }
    }
}
