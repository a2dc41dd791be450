/*
 * Describes the navigation action from person details to the edit device profile screen, carrying
 * a DeviceOwner context. A new arguments Bundle is built on each read. The key
 * "deviceOwnerContext" and the Parcelable-then-Serializable rule are the same ones
 * PersonDetailsFragmentArgs uses when reading.
 */
package app.injection.persondetails

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.plumewifi.plume.R
import java.io.Serializable

data class PersonDetailsFragmentToEditDeviceProfileFragment(
    val deviceOwnerContext: DataContextNavigationArgument.DeviceOwner
) : NavDirections {

    override val actionId: Int = R.id.personDetailsFragment_to_editDeviceProfileFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            // Parcelable takes priority, so a class implementing both interfaces is stored with
            // putParcelable.
            if (Parcelable::class.java.isAssignableFrom(DataContextNavigationArgument.DeviceOwner::class.java)) {
                putParcelable("deviceOwnerContext", deviceOwnerContext as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DataContextNavigationArgument.DeviceOwner::class.java)) {
                putSerializable("deviceOwnerContext", deviceOwnerContext as Serializable)
            } else {
                // Decided by the declared class alone, so this throws on every read of arguments
                // if DeviceOwner implements neither interface.
                throw UnsupportedOperationException(
                    DataContextNavigationArgument.DeviceOwner::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
}
