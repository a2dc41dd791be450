/*
 * Navigation action from a node's connected devices to person details, carrying a device owner
 * context under the "deviceOwnerContext" key. getArguments picks the Bundle method at runtime by
 * checking which interface the DeviceOwner class implements.
 */
package app.connecteddevices

import android.os.Bundle
import android.os.Parcelable
import app.navigation6.ArgumentsProvider
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.plumewifi.plume.R
import java.io.Serializable

data class ActionNodeConnectedDevicesFragmentToPersonDetailsFragment(
    val deviceOwnerContext: DataContextNavigationArgument.DeviceOwner
) : ArgumentsProvider {
    override fun getId(): Int = R.id.action_nodeConnectedDevicesFragment_to_personDetailsFragment

    override fun getArguments(): Bundle =
        Bundle().apply {
            when {
                // Parcelable is checked before Serializable, so a class implementing both is
                // stored as a Parcelable; a class implementing neither makes every call throw.
                Parcelable::class.java.isAssignableFrom(DataContextNavigationArgument.DeviceOwner::class.java) -> {
                    putParcelable("deviceOwnerContext", deviceOwnerContext as Parcelable)
                }
                Serializable::class.java.isAssignableFrom(DataContextNavigationArgument.DeviceOwner::class.java) -> {
                    putSerializable("deviceOwnerContext", deviceOwnerContext as Serializable)
                }
                else -> {
                    throw UnsupportedOperationException(DataContextNavigationArgument.DeviceOwner::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        }
}
