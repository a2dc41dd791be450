/*
 * Picks the title for a guard event list from its subject: a person's or device's own name, or a
 * fixed resource string for the anonymous and unspecified subjects.
 */
package app.torrenix.mapper2

import android.content.res.Resources
import app.common.mapper2.UiMapper
import app.choice.Subject
import com.plumewifi.plume.R

class GuardEventTitleMapper(private val resources: Resources) : UiMapper<Subject, String>() {
    override fun mapInput(input: Subject): String {
        return when (input) {
            is Subject.Person -> input.personName
            is Subject.Device -> input.deviceName
            Subject.AnonymousSubject -> resources.getString(R.string.guard_event_list_at_home_title)
            Subject.UnspecifiedSubject -> resources.getString(R.string.guard_event_list_title)
        }
    }
}
