/*
 * Turns an epoch-millisecond expiration into display text, choosing the wording by how far ahead
 * of the system clock it lies.
 */
package expiration

import android.content.res.Resources
import android.text.format.DateUtils
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.plumewifi.plume.R
import kotlin.math.ceil
import kotlin.time.DurationUnit

@Suppress("MagicNumber")
class ExpirationTextFormatter(
  private val resources: Resources
) {

  fun formatExpiration(millis: Long) = when {
    millis <= 0 -> resources.getString(R.string.internet_only_password_auto_expiration_never)
    secondsUntil(millis) < 60 -> resources.getString(R.string.timestamp_expiration_within_a_minute)
    // Rounds up, so 90 seconds left gives 2 minutes, while 3,590 seconds gives 60 and falls
    // through to the time or date format.
    ceil(secondsUntil(millis) / 60.toDouble()).toInt() < 60 -> {
      val minutes = ceil(secondsUntil(millis) / 60.0).toInt()
      resources.getString(R.string.timestamp_expiration_minutes, minutes)
    }
    else -> SimpleDateFormat(if (DateUtils.isToday(millis)) "hh:mm a" else "MMM dd", Locale.getDefault()).format(Date(millis))
  }

  /**
   * A past but positive timestamp gives a negative count, which lands in the within-a-minute
   * branch.
   */
  private fun secondsUntil(millis: Long) =
    (Instant.fromEpochMilliseconds(millis) - Clock.System.now()).toInt(DurationUnit.SECONDS)
}
