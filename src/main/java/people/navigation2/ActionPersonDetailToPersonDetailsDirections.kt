/*
 * Describes a navigation action that carries one device-owner context;
 * PersonDestinationMapper.ShowLocationDestination builds it with the Location owner. The arguments
 * getter builds a new Bundle on every read and stores the context under "deviceOwnerContext". It
 * is put as Parcelable when the DeviceOwner type implements Parcelable, and as Serializable
 * otherwise. equals and hashCode depend only on that context, so two instances built from equal
 * contexts compare equal.
 */
package people.navigation2

import android.os.Bundle
import android.os.Parcelable
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.plumewifi.plume.R
import androidx.navigation.NavDirections
import java.io.Serializable

class ActionPersonDetailToPersonDetailsDirections(private val deviceOwnerContext: DataContextNavigationArgument.DeviceOwner) :
    NavDirections {
    override val actionId: Int = R.id.action_personDetailActionSheet_to_PersonDetailsFragment

    override val arguments: Bundle get() {
        val arguments = Bundle()
        // The check is made on the declared class, not on the runtime value, so every instance
        // takes the same branch. If the type implements neither interface, reading arguments
        // throws instead of returning a Bundle.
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
        "ActionPersonDetailActionSheetToPersonDetailsFragment(deviceOwnerContext=${deviceOwnerContext})"

    override fun hashCode(): Int = deviceOwnerContext.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is ActionPersonDetailToPersonDetailsDirections) return false
        if (deviceOwnerContext != other.deviceOwnerContext) return false
        return true
    }
}
