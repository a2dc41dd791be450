/*
 * Gives the date-only mapper its localized labels for today and yesterday, reading a string
 * resource on each call.
 */
package app.time.strings

import android.content.res.Resources
import com.galdenix.time.ui.mapper.DateOnlyUiMapper
import com.plumewifi.plume.R

class DateLabelResources(private val resources: Resources) : DateOnlyUiMapper.DateStrings {
    override fun formatToday() =
        resources.getString(R.string.timestamp_date_today)

    override fun formatYesterday() =
        resources.getString(R.string.timestamp_date_yesterday)
}
