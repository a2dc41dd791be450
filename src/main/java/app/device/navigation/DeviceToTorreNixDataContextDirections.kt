/*
 * Describes the navigation action from device details to the data-context settings screen. It
 * carries one data-context argument in a Bundle that is built anew each time arguments is read.
 * The declared type is the base argument class, so the same branch stores a value of any of its
 * subtypes.
 */
package app.device.navigation

import android.os.Bundle
import android.os.Parcelable
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.plumewifi.plume.R
import java.io.Serializable
import androidx.navigation.NavDirections

internal data class DeviceToTorreNixDataContextDirections(
    val dataContext: DataContextNavigationArgument,
) : NavDirections {

    val id: Int = R.id.deviceDetailsFragment_to_personDetailsTorreNixSettingsFragment

    override val actionId: Int get() = id

    override val arguments: Bundle get() {
        val result = Bundle()
        // Parcelable is preferred over Serializable when the class implements both.
        if (Parcelable::class.java.isAssignableFrom(DataContextNavigationArgument::class.java)) {
            result.putParcelable("dataContext", dataContext as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DataContextNavigationArgument::class.java)) {
            result.putSerializable("dataContext", dataContext as Serializable)
        } else {
            // Reached only when arguments is read, so building the object never fails for this
            // reason.
            throw UnsupportedOperationException("${DataContextNavigationArgument::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun toString(): String =
        "DeviceDetailsFragmentToPersonDetailsTorreNixSettingsFragment(dataContext=$dataContext)"
}
