/*
 * Maps a quarantine status to its presentation state. Only the limited case does work: it asks the
 * injected TimeProvider to convert the remaining milliseconds and stores the result in
 * LimitedUnquarantined.
 */
package device.presentation.mapper

import app.device.details.QuarantineStatus
import app.mapping4.PresentationMapper
import device.presentation2.QuarantineState
import time.TimeProvider
import kotlinx.datetime.DateTimeUnit

class TimerStateMapper(private val timeProvider: TimeProvider) :
    PresentationMapper<QuarantineStatus, QuarantineState>() {
    override fun map(input: QuarantineStatus): QuarantineState {
        return when (input) {
            // With no else branch, every QuarantineStatus subtype must be listed here for the when
            // to compile.
            QuarantineStatus.Unquarantined -> QuarantineState.Unquarantined.INSTANCE
            is QuarantineStatus.Limited -> {
                val time = timeProvider.convertToUnits(
                    input.remainingTimeInMilliseconds,
                    DateTimeUnit.MILLISECOND
                )
                QuarantineState.LimitedUnquarantined(time)
            }
            QuarantineStatus.Expired -> QuarantineState.Expired.INSTANCE
        }
    }
}
