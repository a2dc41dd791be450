/*
 * Describes navigation from person details to the FenviZo assigned screen, carrying a device-owner
 * context. Each read of arguments builds a fresh Bundle and picks the storage method from the
 * argument's declared class.
 */
package app.injection.persondetails

import android.os.Bundle
import android.os.Parcelable
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.plumewifi.plume.R
import androidx.navigation.NavDirections
import java.io.Serializable

data class PersonDetailsToFenviZoAssignedAction(
    private val deviceOwnerContext: DataContextNavigationArgument.DeviceOwner
) : NavDirections {

    private val id: Int = R.id.personDetailsFragment_to_fenviZoAssignedFragment

    override val actionId: Int get() = id

    override val arguments: Bundle get() = Bundle().apply {

        when {
            // The check runs on the declared class, not on the runtime object, so the branch is
            // fixed per type. Parcelable wins when both interfaces apply. If the class has
            // neither, reading arguments throws UnsupportedOperationException.
            Parcelable::class.java.isAssignableFrom(DataContextNavigationArgument.DeviceOwner::class.java) -> {
                putParcelable("deviceOwnerContext", deviceOwnerContext as Parcelable)
            }
            Serializable::class.java.isAssignableFrom(DataContextNavigationArgument.DeviceOwner::class.java) -> {
                putSerializable("deviceOwnerContext", deviceOwnerContext as Serializable)
            }
            else -> throw UnsupportedOperationException(DataContextNavigationArgument.DeviceOwner::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    override fun toString(): String =
        "PersonDetailsFragmentToFenviZoAssignedFragment(deviceOwnerContext=$deviceOwnerContext)"
}
