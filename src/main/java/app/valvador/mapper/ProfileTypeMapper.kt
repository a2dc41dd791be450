/*
 * Turns a Step value into a localized profile-type label.
 */
package app.valvador.mapper

import android.content.res.Resources
import app.common.mapper2.UiMapper
import com.plumewifi.plume.R
import device.presentation2.Step

class ProfileTypeMapper(
    private val resources: Resources
) : UiMapper<Step, String>() {

    override fun mapInput(input: Step): String {
        // Each Step is compared by equality with an INSTANCE: Start gives adult, Resume gives kid,
        // Abort gives teen and Pause gives household. Any other Step falls to else and yields an
        // empty string rather than throwing.
        return when (input) {
            Step.Start.INSTANCE -> resources.getString(R.string.device_profile_type_adult)
            Step.Resume.INSTANCE -> resources.getString(R.string.device_profile_type_kid)
            Step.Abort.INSTANCE -> resources.getString(R.string.device_profile_type_teen)
            Step.Pause.INSTANCE -> resources.getString(R.string.device_profile_type_household)
            else -> ""
        }
    }
}
