package app.device.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.plumewifi.plume.R

/**
 * Written for the build (named by the device details screen's destination mapper, declared nowhere in the first
 * commit): from a device's details to the adapt settings, with the two arguments AdaptSettingsFragmentArgs reads.
 */
data class DefaultDirections(
    val selectedTabPosition: Int,
    val autoShareHomeWifiFirstPassword: Boolean
) : NavDirections {

    override val actionId: Int = R.id.deviceDetailsFragment_to_adaptSettingsFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putInt("selectedTabPosition", selectedTabPosition)
            putBoolean("autoShareHomeWifiFirstPassword", autoShareHomeWifiFirstPassword)
        }
}
