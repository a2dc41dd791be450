/*
 * Holds the navigation action to the device details edit screen, with a device id and a keyboard
 * visibility flag.
 */
package app.device.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.plumewifi.plume.R

data class ActionToUpdateDeviceDetailsFragment(
    val EXTRADEVICEID: String,
    val keyboardVisibility: Boolean
) : NavDirections {

    override val actionId: Int = R.id.action_to_updateDeviceDetailsFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The Bundle key "EXTRA_DEVICE_ID" has underscores that the property name lacks, so
            // the receiver must read this exact key.
            result.putString("EXTRA_DEVICE_ID", EXTRADEVICEID)
            result.putBoolean("keyboardVisibility", keyboardVisibility)
            return result
        }
}
