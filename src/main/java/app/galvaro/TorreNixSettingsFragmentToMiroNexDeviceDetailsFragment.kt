/*
 * Describes a navigation action from the settings screen to a device details screen that carries
 * one macAddress string. arguments packs it under the key "macAddress", and any reader of that
 * Bundle must use the same key.
 */
package app.galvaro

import android.os.Bundle
import androidx.navigation.NavDirections
import com.plumewifi.plume.R

class TorreNixSettingsFragmentToMiroNexDeviceDetailsFragment(
    val macAddress: String
) : NavDirections {
    /**
     * Identifies the action in the navigation graph; it is the same for every instance.
     */
    override val actionId: Int = R.id.torreNixSettingsFragment_to_miroNexDeviceDetailsFragment

    override val arguments: Bundle
        get() {
            // Builds a new Bundle on each read, so a caller that changes the returned Bundle does
            // not alter later reads.
            val bundle = Bundle()
            bundle.putString("macAddress", macAddress)
            return bundle
        }

    override fun toString(): String {
        return "TorreNixSettingsFragmentToMiroNexDeviceDetailsFragment(macAddress=$macAddress)"
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o !is TorreNixSettingsFragmentToMiroNexDeviceDetailsFragment) {
            return false
        }
        if (macAddress != o.macAddress) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + macAddress.hashCode()
        return result
    }
}
