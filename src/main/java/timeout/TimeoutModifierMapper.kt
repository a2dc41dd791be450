/*
 * Maps a timeout settings modifier to a backoff strategy by its ordinal.
 */
package timeout

import mapper.DomainMapper
import com.galdenix.wifi.domain.timeout.model.TimeoutSettingsModifier
import app.backoff.BackoffStrategy

class TimeoutModifierMapper : DomainMapper<TimeoutSettingsModifier, BackoffStrategy>() {
    override fun map(input: TimeoutSettingsModifier): BackoffStrategy {
        // Relies on declaration order: reordering the constants swaps the strategies, and a third
        // constant throws.
        return when (input.ordinal) {
            0 -> BackoffStrategy.IncreasingBackoff.instance
            1 -> BackoffStrategy.ReducedBackoff.instance
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
