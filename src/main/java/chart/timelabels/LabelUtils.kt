/*
 * Holds shared hour-label maps for hours 0 to 24 in steps of four, the UTC zone, and a Calendar
 * extension that formats through a DateFormatPattern.
 */
package chart.timelabels

import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

object LabelUtils {

    private val oneHourEarlierLabels = hashMapOf(
        6 to "05", 9 to "08", 13 to "12", 18 to "17", 21 to "20"
    )

    val utcZone: TimeZone = TimeZone.getTimeZone("UTC")

    val twelveHourLabels: HashMap<Int, String> = hashMapOf(
        0 to "12 am", 4 to "4 am", 8 to "8 am", 12 to "12 pm", 16 to "4 pm", 20 to "8 pm", 24 to "12 am"
    )

    val twentyFourHourLabels = (0..24 step 4).associateWithTo(LinkedHashMap<Int, String>()) {
        it.toString().padStart(2, '0')
    }

    /**
     * Formats the pattern string in the default locale, with the calendar as its only argument.
     */
    @JvmStatic
    fun Calendar.format(dateFormat: DateFormatPattern): String =
        String.format(Locale.getDefault(), dateFormat.pattern, this)
}
