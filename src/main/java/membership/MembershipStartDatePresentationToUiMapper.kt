package membership

import android.content.res.Resources
import app.common.mapper2.UiMapper
import com.plumewifi.plume.R
import java.text.DateFormat
import java.util.Date

/** Turns the membership start time (milliseconds) into the settings toolbar's "member since" line. */
class MembershipStartDatePresentationToUiMapper(
    private val resources: Resources
) : UiMapper<Long, String>() {
    override fun mapInput(input: Long): String =
        resources.getString(
            R.string.locations_state_member_since_timestamp,
            DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(input))
        )
}
