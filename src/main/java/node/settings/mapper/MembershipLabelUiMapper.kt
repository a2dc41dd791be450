/*
 * Builds the membership label text from a timestamp and the label string resource.
 */
package node.settings.mapper

import android.content.res.Resources
import app.common.mapper2.UiMapper
import com.plumewifi.plume.R
import com.galdenix.time.ui.mapper.DateOnlyUiMapper

class MembershipLabelUiMapper(
    private val resources: Resources,
    private val dateTimestampUiMapper: DateOnlyUiMapper,
) : UiMapper<Long, String>() {

    /**
     * A zero input skips date formatting and fills the label's argument with an empty string. Any
     * other value is formatted by the date mapper's formatSafely.
     */
    override fun mapInput(input: Long): String {
        return resources.getString(
            R.string.location_settings_membership_label,
            if (input != 0L) dateTimestampUiMapper.formatSafely(input) else ""
        )
    }
}
