package app.midano.mapper

import app.security.format.RatingSource
import com.galdenix.networktraffic.priority.ui.details.model.MidaNoTimeLimitUiModel
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime
import kotlin.time.Duration.Companion.hours

/**
 * Holds a RatingSource as currentTimeInstantProvider.
 */
class MidaNoTimeProvider(
    private val currentTimeInstantProvider: RatingSource,
) {
    /**
     * The end of the picked time limit as epoch milliseconds (for CaldaNorPriorityFragment): now
     * plus three or six hours, or the next midnight in the phone's time zone.
     */
    fun getMidaNoTimeInMilliseconds(timeLimit: MidaNoTimeLimitUiModel): Long {
        val now = currentTimeInstantProvider.source
        return when (timeLimit) {
            MidaNoTimeLimitUiModel.ThreeHours -> now.plus(3.hours)
            MidaNoTimeLimitUiModel.SixHours -> now.plus(6.hours)
            MidaNoTimeLimitUiModel.EndOfTheDay -> TimeZone.currentSystemDefault().let { timeZone ->
                now.toLocalDateTime(timeZone).date.plus(1, DateTimeUnit.DAY).atStartOfDayIn(timeZone)
            }
        }.toEpochMilliseconds()
    }
}
