/*
 * Describes the navigation action from person details to device details. It passes the device MAC
 * address as a string under the "mac" key, and the action id is fixed when the object is created.
 */
package app.injection.persondetails

import android.os.Bundle
import androidx.navigation.NavDirections
import com.plumewifi.plume.R

data class PersonDetailsFragmentToDeviceDetailsFragment(
    val mac: String
) : NavDirections {

    override val actionId: Int = R.id.personDetailsFragment_to_deviceDetailsFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("mac", mac)
        }
}
