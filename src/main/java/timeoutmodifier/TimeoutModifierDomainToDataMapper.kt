package timeoutmodifier

import app.backoff.BackoffStrategy
import com.galdenix.wifi.domain.timeout.model.TimeoutSettingsModifier
import timeout.TimeoutModifierMapper

/**
 * Maps a timeout change (longer or shorter) to the step that gives the location timeout's next
 * duration, in milliseconds, by the same backoff steps as the people timeouts (which count seconds).
 */
class TimeoutModifierDomainToDataMapper(
    private val timeoutModifierMapper: TimeoutModifierMapper
) {

    fun map(input: TimeoutSettingsModifier): TimeoutDurationStep =
        TimeoutDurationStep(timeoutModifierMapper.map(input))

    /** One step of the location timeout's duration. */
    class TimeoutDurationStep(private val backoffStrategy: BackoffStrategy) {

        fun nextDelay(currentDelay: Long): Long =
            backoffStrategy.computeDelay((currentDelay / MILLISECONDS_PER_SECOND).toInt()) * MILLISECONDS_PER_SECOND
    }

    private companion object {
        const val MILLISECONDS_PER_SECOND = 1000L
    }
}
