/*
 * Describes the navigation action from the device list to the person details screen, carrying a
 * device owner context that must go into the Bundle as a Parcelable or Serializable.
 */
package devicelist.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.plumewifi.plume.R
import java.io.Serializable

data class DeviceListFragmentToPersonDetailsFragment(
    val deviceOwnerContext: DataContextNavigationArgument.DeviceOwner
) : NavDirections {

    override val actionId: Int = R.id.deviceListFragment_to_PersonDetailsFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            // Parcelable is tested first, so a type implementing both is sent as Parcelable; the
            // check is on the declared class, so every call takes the same branch.
            if (Parcelable::class.java.isAssignableFrom(DataContextNavigationArgument.DeviceOwner::class.java)) {
                putParcelable("deviceOwnerContext", deviceOwnerContext as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DataContextNavigationArgument.DeviceOwner::class.java)) {
                putSerializable("deviceOwnerContext", deviceOwnerContext as Serializable)
            } else {
                throw UnsupportedOperationException(
                    DataContextNavigationArgument.DeviceOwner::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }
}
