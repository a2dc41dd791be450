package timeout.mapping2

import com.galdenix.wifi.domain.timeout.model.TimeoutSettingsModifier
import mapper.DomainMapper
import timedata.BackoffStrategy

class ModifierToDataMapper : DomainMapper<TimeoutSettingsModifier, BackoffStrategy>() {

    /**
     * Mirrors TimeoutModifierDomainMapper for the BackoffStrategy type in timedata; keep both
     * mappings in step.
     */
    override fun map(input: TimeoutSettingsModifier): BackoffStrategy {
        return when (input) {
            TimeoutSettingsModifier.Increase -> BackoffStrategy.GrowingBackoff
            TimeoutSettingsModifier.Reduce -> BackoffStrategy.ShrinkingBackoff
        }
    }
}
