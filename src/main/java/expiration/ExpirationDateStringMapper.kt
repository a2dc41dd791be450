/*
 * Turns an expiration into display text, using the helper both for its Resources and for its
 * same-day test. An Expirable timestamp becomes a never, today, tomorrow or full date string,
 * checked in that order. NeverExpires and Unlimited give an empty string.
 */
package expiration

import android.content.res.Resources
import app.common.mapper2.UiMapper
import app.state3.Expiration
import billing.CommonUtils
import com.plumewifi.plume.R
import java.util.Calendar

class ExpirationDateStringMapper(
    val millisecondsToExpirationDateStringMapper: ExpirationDateHelper
) : UiMapper<Any, Any>() {
    override fun mapInput(input: Any): Any {
        val input = input as Expiration
        return when (input) {
            is Expiration.Expirable -> {
                val expirationDate = input.expirationDate.time
                when {
                    // A zero timestamp means no expiry and is checked before any date test.
                    expirationDate == 0L -> this.millisecondsToExpirationDateStringMapper
                        .resources.getString(
                                R.string.internet_only_password_auto_expiration_never
                        )
                    // Any time on the current day matches, including hours already past, and is
                    // shown with its time only.
                    this.millisecondsToExpirationDateStringMapper
                        .isSameDay(expirationDate) -> this.millisecondsToExpirationDateStringMapper.resources.getString(
                            R.string.wifi_password_expiration_today,
                            CommonUtils.formatDate(expirationDate, "hh:mm a")
                    )
                    else -> {
                        val calendar = Calendar.getInstance()
                        calendar.timeInMillis = expirationDate
                        // Stepping back one day turns tomorrow into today. An expiry at 09:30
                        // tomorrow moves to 09:30 today, passes isSameDay and gets the tomorrow
                        // string. Past days and days after tomorrow fall through to the full date
                        // format.
                        calendar.add(Calendar.DAY_OF_MONTH, -1)
                        if (this.millisecondsToExpirationDateStringMapper.isSameDay(calendar.timeInMillis)) {
                            this.millisecondsToExpirationDateStringMapper.resources.getString(
                                R.string.wifi_password_expiration_tomorrow,
                                CommonUtils.formatDate(expirationDate, "hh:mm a")
                            )
                        } else {
                            CommonUtils.formatDate(expirationDate, "MMM dd, hh:mm a")
                        }
                    }
                }
            }
            is Expiration.NeverExpires,
            is Expiration.Unlimited -> ""
        }
    }
}
