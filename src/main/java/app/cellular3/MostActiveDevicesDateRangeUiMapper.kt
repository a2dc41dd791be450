/*
 * Turns a usage range into the range label text. An Empty range gives an empty string.
 */
package app.cellular3

import android.content.res.Resources
import app.common.mapper2.UiMapper
import com.plumewifi.plume.R
import usage.UsageRange as MostActiveDevicesDateRange

class MostActiveDevicesDateRangeUiMapper(
    private val resources: Resources,
    private val lteUsagePeriodMillisToMonthRangeTimestampUiMapper: MonthRangeTimestampUiMapper,
) : UiMapper<MostActiveDevicesDateRange, String>() {
    /**
     * For a Range, the start and the end are each formatted through the month-range mapper's
     * formatSafely and placed into the resource string in that order.
     */
    override fun mapInput(input: MostActiveDevicesDateRange): String = when (input) {
        MostActiveDevicesDateRange.Empty -> ""
        is MostActiveDevicesDateRange.Range -> resources.getString(
            R.string.lte_details_most_active_devices_date_range,
            lteUsagePeriodMillisToMonthRangeTimestampUiMapper.formatSafely(input.startInMilliseconds),
            lteUsagePeriodMillisToMonthRangeTimestampUiMapper.formatSafely(input.endInMilliseconds)
        )
    }
}
