/*
 * Navigation action to the update-device-details screen, carrying a device id and a keyboard
 * visibility flag.
 */
package navigation.flexconnected

import android.os.Bundle
import app.navigation6.ArgumentsProvider
import com.plumewifi.plume.R

data class FlexConnectedDeviceToUpdateDeviceDetailsAction(
    val EXTRADEVICEID: String,
    val keyboardVisibility: Boolean
) : ArgumentsProvider {

    override fun getId(): Int = R.id.flexConnectedDeviceListFragment_to_UpdateDeviceDetailsFragment

    override fun getArguments(): Bundle = Bundle().apply {
        // The bundle key is EXTRA_DEVICE_ID, with underscores, not the property name
        // EXTRADEVICEID, so the receiving screen must read this key.
        putString("EXTRA_DEVICE_ID", EXTRADEVICEID)
        putBoolean("keyboardVisibility", keyboardVisibility)
    }

    override fun toString(): String =
        "FlexConnectedDeviceListFragmentToUpdateDeviceDetailsFragment(EXTRADEVICEID=$EXTRADEVICEID, keyboardVisibility=$keyboardVisibility)"
}
