/*
 * Builds seven weekday labels that end with today. The first six are abbreviated day names in the
 * default locale for the past six days, oldest first, computed in the location's time zone. The
 * last is the localized string for today.
 */
package galnotro

import android.content.res.Resources
import com.plumewifi.plume.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class ClientCapabilityProvider(private val resources: Resources) {

    fun listWeekdays(locationTimeZoneCode: String): List<String> {
        var tempCalendar: Calendar
        val dateFormat = SimpleDateFormat("EE", Locale.getDefault())
        val days = mutableListOf<String>()
        var i = 6
        while (i >= 1) {
            // An empty code falls back to the device's default time zone. For example, if today is
            // Friday, i running from 6 down to 1 yields Sat, Sun, Mon, Tue, Wed, Thu.
            tempCalendar = if (locationTimeZoneCode.isNotEmpty()) {
                val locTimeZone = TimeZone.getTimeZone(locationTimeZoneCode)
                Calendar.getInstance(locTimeZone)
            } else {
                Calendar.getInstance()
            }

            tempCalendar.add(Calendar.DATE, -i)
            dateFormat.timeZone = tempCalendar.timeZone
            days.add(dateFormat.format(tempCalendar.time))
            i--
        }
        days.add(resources.getString(R.string.today))
        return days.toList()
    }
}
