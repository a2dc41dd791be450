/*
 * Picks the password text shown for a device.
 */
package app.valvador.mapper

import android.content.res.Resources
import app.common.mapper2.UiMapper
import com.plumewifi.plume.R

class PasswordMapper(
    private val resources: Resources
) : UiMapper<PasswordMapper.MapperInput, String>() {

    override fun mapInput(input: MapperInput): String {
        // When isConnectedToFlex is true, the pre-provisioned resource string is returned whatever
        // the password holds. Otherwise the password passes through as given.
        return if (input.isConnectedToFlex) {
            resources.getString(R.string.device_more_info_password_pre_provisioned)
        } else {
            input.password
        }
    }
    /**
     * Bundles both values because the UiMapper takes a single input type.
     */
    data class MapperInput(
        val password: String,
        val isConnectedToFlex: Boolean
    )
}
