/*
 * Describes a navigation action, identified by its action id, that carries one device-owner
 * context. Each read of arguments builds a new Bundle holding the context under
 * "deviceOwnerContext". The context is put as Parcelable if the DeviceOwner type implements
 * Parcelable and as Serializable otherwise. If it implements neither, an
 * UnsupportedOperationException is thrown when arguments is read. equals and hashCode depend only
 * on that context.
 */
package people.navigation2

import android.os.Bundle
import android.os.Parcelable
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.plumewifi.plume.R
import androidx.navigation.NavDirections
import java.io.Serializable

class AtHomeDetailsToFenviZoAssignedDirections(private val deviceOwnerContext: DataContextNavigationArgument.DeviceOwner) :
    NavDirections {
    override val actionId: Int = R.id.atHomeDetailsActionSheet_to_fenviZoAssignedFragment

    override val arguments: Bundle get() {
        val arguments = Bundle()
        // Parcelable is tested before Serializable, so a type that implements both is always
        // stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(DataContextNavigationArgument.DeviceOwner::class.java)) {
            arguments.putParcelable("deviceOwnerContext", this.deviceOwnerContext as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DataContextNavigationArgument.DeviceOwner::class.java)) {
            arguments.putSerializable("deviceOwnerContext",
                this.deviceOwnerContext as Serializable)
        } else {
            throw UnsupportedOperationException(DataContextNavigationArgument.DeviceOwner::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return arguments
    }
    override fun toString(): String =
        "AtHomeDetailsActionSheetToFenviZoAssignedFragment(deviceOwnerContext=${deviceOwnerContext})"

    override fun hashCode(): Int = deviceOwnerContext.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is AtHomeDetailsToFenviZoAssignedDirections) return false
        if (deviceOwnerContext != other.deviceOwnerContext) return false
        return true
    }
}
