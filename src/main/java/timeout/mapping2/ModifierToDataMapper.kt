/*
 * Maps a timeout settings modifier to a backoff strategy singleton: INCREMENT gives the growing
 * backoff and DECREMENT the shrinking one. The when has no else branch, so each modifier must be
 * listed.
 */
package timeout.mapping2

import com.galdenix.wifi.domain.timeout.model.TimeoutSettingsModifier
import mapper.DomainMapper
import app.time.backoff.BackoffStrategy

class ModifierToDataMapper : DomainMapper<TimeoutSettingsModifier, BackoffStrategy>() {

    override fun map(input: TimeoutSettingsModifier): BackoffStrategy {
        return when (input) {
            TimeoutSettingsModifier.INCREMENT -> BackoffStrategy.GrowingBackoff.instance
            TimeoutSettingsModifier.DECREMENT -> BackoffStrategy.ShrinkingBackoff.instance
        }
    }
}
