/*
 * Describes the navigation to the device profile screen, carrying a device owner context as its
 * only argument. getArguments decides how to store that object in the Bundle from the interfaces
 * its declared class implements.
 */
package people.navigation2

import android.os.Bundle
import android.os.Parcelable
import app.navigation6.ArgumentsProvider
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.plumewifi.plume.R
import java.io.Serializable

data class PersonDetailsFragmentToUpdateDeviceProfileFragment(
    val deviceOwnerContext: DataContextNavigationArgument.DeviceOwner,
) : ArgumentsProvider {
    override fun getId(): Int = R.id.personDetailsFragment_to_updateDeviceProfileFragment
    override fun getArguments(): Bundle {
            return Bundle().also { bundle ->
                if (Parcelable::class.java.isAssignableFrom(DataContextNavigationArgument.DeviceOwner::class.java)) {
                    bundle.putParcelable("deviceOwnerContext", deviceOwnerContext as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DataContextNavigationArgument.DeviceOwner::class.java)) {
                    bundle.putSerializable("deviceOwnerContext", deviceOwnerContext as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        "${DataContextNavigationArgument.DeviceOwner::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
        }
}
