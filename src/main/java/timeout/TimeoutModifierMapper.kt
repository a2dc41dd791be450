package timeout

import mapper.DomainMapper
import com.galdenix.wifi.domain.timeout.model.TimeoutSettingsModifier
import app.backoff.BackoffStrategy as TimeoutStateDomainMapper

class TimeoutModifierMapper : DomainMapper<TimeoutSettingsModifier, TimeoutStateDomainMapper>() {
    override fun map(input: TimeoutSettingsModifier): TimeoutStateDomainMapper {
        // The modifier is matched by ordinal, so reordering the enum's constants changes the
        // mapping. Any ordinal above 1 throws.
        return when (input.ordinal) {
            0 -> TimeoutStateDomainMapper.IncreasingBackoff.instance
            1 -> TimeoutStateDomainMapper.ReducedBackoff.instance
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
