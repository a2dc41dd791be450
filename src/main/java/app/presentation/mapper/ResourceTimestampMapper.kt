/*
 * Fills a string resource's single format argument with a formatted timestamp and returns the
 * result.
 */
package app.presentation.mapper

import android.content.res.Resources
import app.common.mapper2.UiMapper
import com.galdenix.time.ui.mapper.RecentTimeStampUiMapper

class ResourceTimestampMapper(
    private val resources: Resources,
    private val timestampToSnakeTimestampUiMapper: RecentTimeStampUiMapper
) : UiMapper<Any, String>() {

    data class MapperInput(
        val resourceString: Int,
        val timeStamp: Long,
    )

    override fun mapInput(input: Any): String {
        val (resourceString, timeStamp) = input as MapperInput
        val transformedTimestamp =
            if (timeStamp != 0L) timestampToSnakeTimestampUiMapper.formatSafely(timeStamp) else ""
        return resources.getString(resourceString, transformedTimestamp)
    }
}
