/*
 * Produces a person's status line from the time of their last status update: the formatted time
 * alone when the person is away, or the people_person_state_present string built around it when at
 * home.
 */
package app.residential.mapper

import android.content.res.Resources
import app.common.mapper2.UiMapper
import app.household.presentation.HouseholdPresentation
import com.galdenix.timeformat.ui.LocalizedTimeFormatter
import com.plumewifi.plume.R

class PersonStateTextMapper(
    private val resources: Resources,
    private val timestampFormatter: LocalizedTimeFormatter
) : UiMapper<HouseholdPresentation.PersonSummary, String>() {

    /**
     * The timestamp is formatted before the branch, so the formatter runs in both cases, and the
     * result is the only format argument passed to the resource string.
     */
    override fun mapInput(input: HouseholdPresentation.PersonSummary): String {
        val formattedTimestamp = timestampFormatter.format(input.statusLastUpdateLocalizedTime)
        return if (input.isAtHome) {
            resources.getString(
                R.string.people_person_state_present,
                formattedTimestamp
            )
        } else {
            formattedTimestamp
        }
    }
}
