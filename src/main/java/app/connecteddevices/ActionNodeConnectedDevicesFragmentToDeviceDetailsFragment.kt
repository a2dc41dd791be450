/*
 * Navigation action to the device details screen: getId gives the action's resource id, and
 * getArguments puts the device mac into a Bundle under the "mac" key.
 */
package app.connecteddevices

import android.os.Bundle
import app.navigation6.ArgumentsProvider
import com.plumewifi.plume.R

data class ActionNodeConnectedDevicesFragmentToDeviceDetailsFragment(val mac: String) : ArgumentsProvider {
    override fun getId(): Int = R.id.action_nodeConnectedDevicesFragment_to_deviceDetailsFragment
    override fun getArguments(): Bundle =
        Bundle().apply {
            putString("mac", this@ActionNodeConnectedDevicesFragmentToDeviceDetailsFragment.mac)
        }
}
