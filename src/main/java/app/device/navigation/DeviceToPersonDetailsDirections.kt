/*
 * Describes the navigation action from device details to person details, carrying a device-owner
 * context in the arguments Bundle. The Bundle is built each time arguments is read. The context
 * goes in as a Parcelable or a Serializable depending on the declared type, and any other type
 * throws.
 */
package app.device.navigation

import android.os.Bundle
import android.os.Parcelable
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.plumewifi.plume.R
import java.io.Serializable
import androidx.navigation.NavDirections

internal data class DeviceToPersonDetailsDirections(
    val deviceOwnerContext: DataContextNavigationArgument.DeviceOwner,
) : NavDirections {

    /**
     * The destination id is kept as a field, and actionId returns it.
     */
    val id: Int = R.id.deviceDetailsFragment_to_PersonDetailsFragment

    override val actionId: Int get() = id

    override val arguments: Bundle get() {
        val result = Bundle()
        // Parcelable is tested first, so a type that implements both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(DataContextNavigationArgument.DeviceOwner::class.java)) {
            result.putParcelable(
                "deviceOwnerContext",
                deviceOwnerContext as Parcelable,
            )
        } else if (Serializable::class.java.isAssignableFrom(DataContextNavigationArgument.DeviceOwner::class.java)) {
            result.putSerializable(
                "deviceOwnerContext",
                deviceOwnerContext as Serializable,
            )
        } else {
            // This throws only when arguments is read, never when the object is built.
            throw UnsupportedOperationException(
                "${DataContextNavigationArgument.DeviceOwner::class.java.name} must implement Parcelable or Serializable or must be an Enum.",
            )
        }
        return result
    }

    override fun toString(): String =
        "DeviceDetailsFragmentToPersonDetailsFragment(deviceOwnerContext=$deviceOwnerContext)"
}
