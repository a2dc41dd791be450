/*
 * Maps a timeout settings modifier to a backoff strategy singleton: INCREMENT yields
 * IncreasingBackoff and DECREMENT yields ReducedBackoff. The when has no else branch, so each
 * modifier must be listed.
 */
package timeout.mapping2

import app.backoff.BackoffStrategy
import com.galdenix.wifi.domain.timeout.model.TimeoutSettingsModifier
import util.reflect.DataMapper
class TimeoutModifierDomainMapper : DataMapper<TimeoutSettingsModifier, BackoffStrategy>() {
    override fun mapToData(input: TimeoutSettingsModifier): BackoffStrategy {
        return when (input) {
            TimeoutSettingsModifier.INCREMENT -> BackoffStrategy.IncreasingBackoff.instance
            TimeoutSettingsModifier.DECREMENT -> BackoffStrategy.ReducedBackoff.instance
        }
    }
}
