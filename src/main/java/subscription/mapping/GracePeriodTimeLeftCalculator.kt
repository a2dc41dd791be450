/*
 * Decides whether a grace period that began at a given date is still running. It converts the
 * start to epoch millis, adds the configured length and subtracts the current time, then returns
 * InGracePeriod with the remaining millis or Expired.
 */
package subscription.mapping

import time.CurrentTimeProvider
import cloudconfig.CloudConfigurationAccessor
import com.galdenix.wifi.data.subscription.model.MembershipStatusDataModel
import kotlinx.datetime.LocalDateTime
import app.timezone.EpochMillisConverter

class GracePeriodTimeLeftCalculator(
    private val localDateTimeToLongMapper: EpochMillisConverter,
    private val cloudConfigurationAccessor: CloudConfigurationAccessor,
    private val currentTimeProvider: CurrentTimeProvider,
) {

    fun execute(gracePeriodStartDate: LocalDateTime): MembershipStatusDataModel {
        val gracePeriodStartMillis = localDateTimeToLongMapper.toEpochMillis(gracePeriodStartDate)
        // The configured grace period is given in days
        val gracePeriodInMillis = cloudConfigurationAccessor.getLong(GracePeriodDaysKey) * 24 * 60 * 60 * 1000L
        // For example, a start of 1,000,000 ms plus 3 days (259,200,000 ms), with now at
        // 200,000,000 ms, leaves 60,200,000 ms.
        val timeLeftMillis = gracePeriodStartMillis + gracePeriodInMillis - currentTimeProvider.now()
        // Exactly zero time left counts as Expired.
        return if (timeLeftMillis > 0L) {
            MembershipStatusDataModel.InGracePeriod(timeLeftMillis)
        } else {
            MembershipStatusDataModel.Expired
        }
    }
}
