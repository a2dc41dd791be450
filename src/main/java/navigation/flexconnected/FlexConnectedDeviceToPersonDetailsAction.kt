/*
 * Navigation action to person details that puts the device-owner context into the argument bundle,
 * choosing Parcelable or Serializable at runtime.
 */
package navigation.flexconnected

import android.os.Bundle
import android.os.Parcelable
import app.navigation6.ArgumentsProvider
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.plumewifi.plume.R
import java.io.Serializable

data class FlexConnectedDeviceToPersonDetailsAction(
    val deviceOwnerContext: DataContextNavigationArgument.DeviceOwner
) : ArgumentsProvider {

    override fun getId(): Int = R.id.flexConnectedDeviceListFragment_to_PersonDetailsFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The check is made on the DeviceOwner class, not the instance, so every call takes the
        // same branch. Parcelable is tried first, so a class implementing both is stored as
        // Parcelable. If the class implements neither interface, getArguments throws
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(DataContextNavigationArgument.DeviceOwner::class.java)) {
            result.putParcelable("deviceOwnerContext", deviceOwnerContext as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DataContextNavigationArgument.DeviceOwner::class.java)) {
            result.putSerializable("deviceOwnerContext", deviceOwnerContext as Serializable)
        } else {
            throw UnsupportedOperationException(
                DataContextNavigationArgument.DeviceOwner::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    override fun toString(): String =
        "FlexConnectedDeviceListFragmentToPersonDetailsFragment(deviceOwnerContext=$deviceOwnerContext)"
}
