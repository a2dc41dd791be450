/*
 * Navigation direction to the device profile editor, carrying a DeviceOwner context under the key
 * deviceOwnerContext. Equality and hash depend only on that context, so two directions with equal
 * owners count as the same.
 */
package app.devicedetails.actionsheet

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.plumewifi.plume.R
import java.io.Serializable

class DeviceProfileEditAction(
    val deviceOwnerContext: DataContextNavigationArgument.DeviceOwner
) : NavDirections {
    override val actionId: Int = R.id.deviceDetailsActionSheet_to_editDeviceProfileFragment

    // A new Bundle is built on every access
    override val arguments: Bundle
        get() = Bundle().apply {
            // The check is made on the declared class, not the instance, so every access takes the
            // same branch. Parcelable is tried first, so a type implementing both is stored as
            // Parcelable, and one implementing neither makes each read of arguments throw.
            if (Parcelable::class.java.isAssignableFrom(DataContextNavigationArgument.DeviceOwner::class.java)) {
                putParcelable("deviceOwnerContext", deviceOwnerContext as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DataContextNavigationArgument.DeviceOwner::class.java)) {
                putSerializable("deviceOwnerContext", deviceOwnerContext as Serializable)
            } else {
                throw UnsupportedOperationException(DataContextNavigationArgument.DeviceOwner::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        }

    override fun toString(): String =
        "DeviceDetailsActionSheetToEditDeviceProfileFragment(deviceOwnerContext=$deviceOwnerContext)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceProfileEditAction) return false
        if (deviceOwnerContext != other.deviceOwnerContext) return false
        return true
    }

    override fun hashCode(): Int = deviceOwnerContext.hashCode()
}
