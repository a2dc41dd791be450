/*
 * Turns a template key string into its localized title from resources. Keys it doesn't know are
 * returned unchanged.
 */
package fenbetra

import android.content.res.Resources
import com.plumewifi.plume.R
import app.common.mapper2.UiMapper

class SelraNexTitleMapper(
    val resources: Resources
) : UiMapper<Any, String>() {

    override fun mapInput(input: Any): String {
        input as String
        // For example, "BED_TIME" gives the template_2 string, while "Evening" comes back as
        // "Evening". A non-String input throws at the cast.
        return when (input) {
            "CUSTOM" -> resources.getString(R.string.new_freeze_schedule_template_4)
            "SCHOOL_NIGHTS" -> resources.getString(R.string.new_freeze_schedule_template_1)
            "BED_TIME" -> resources.getString(R.string.new_freeze_schedule_template_2)
            "INDEFINITE" -> resources.getString(R.string.new_freeze_schedule_template_3)
            else -> input
        }
    }
}
