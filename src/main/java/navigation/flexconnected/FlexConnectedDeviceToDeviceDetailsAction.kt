/*
 * Navigation action from the flex-connected device list to device details. It carries the device's
 * mac under the "mac" key, which must match the destination's argument name.
 */
package navigation.flexconnected

import android.os.Bundle
import app.navigation6.ArgumentsProvider
import com.plumewifi.plume.R

data class FlexConnectedDeviceToDeviceDetailsAction(
    val mac: String
) : ArgumentsProvider {

    override fun getId(): Int = R.id.flexConnectedDeviceListFragment_to_DeviceDetailsFragment

    override fun getArguments(): Bundle = Bundle().apply {
        putString("mac", mac)
    }

    override fun toString(): String =
        "FlexConnectedDeviceListFragmentToDeviceDetailsFragment(mac=$mac)"
}
