/*
 * Produces the display name for an event subject. The two subjects that have no name of their own
 * read a localized string from the injected Resources, while people and devices return the name
 * they carry.
 */
package app.torrenix.mapper2

import android.content.res.Resources
import app.choice.Subject
import app.common.mapper2.UiMapper
import com.plumewifi.plume.R

class DeviceNameMapper(
    private val resources: Resources
) : UiMapper<Subject, String>() {

    override fun mapInput(
        input: Subject
    ): String {
        return when (input) {
            Subject.UnspecifiedSubject -> {
                resources.getString(R.string.guard_event_filter_all_devices_title)
            }

            Subject.AnonymousSubject -> {
                resources.getString(R.string.digital_security_setting_card_view_at_home_title)
            }

            is Subject.Person -> {
                input.personName
            }

            is Subject.Device -> {
                input.deviceName
            }
        }
    }
}
