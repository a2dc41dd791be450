/*
 * Holds the Resources that the expiration string mapper reads. It also tells whether a timestamp
 * falls on the current calendar day, comparing year, month and day of month in the default time
 * zone.
 */
package expiration

import android.content.res.Resources
import java.util.Calendar

class ExpirationDateHelper(
    val resources: Resources,
) {
    fun isSameDay(timeMillis: Long): Boolean {
        val calendarA: Calendar = Calendar.getInstance()
        val calendarB: Calendar = Calendar.getInstance()
        calendarB.setTimeInMillis(timeMillis)
        return calendarA.get(Calendar.YEAR) == calendarB.get(Calendar.YEAR) &&
                calendarA.get(Calendar.MONTH) == calendarB.get(Calendar.MONTH) &&
                calendarA.get(Calendar.DAY_OF_MONTH) == calendarB.get(Calendar.DAY_OF_MONTH)
    }
}
