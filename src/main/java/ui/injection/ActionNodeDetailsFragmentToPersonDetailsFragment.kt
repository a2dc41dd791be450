/*
 * Packs a device owner context into a Bundle for navigation to person details, choosing how to
 * store it from the type's declared interfaces. getArguments tries Parcelable first, then
 * Serializable, and throws UnsupportedOperationException if the type is neither. getId returns the
 * action id.
 */
package ui.injection

import android.os.Bundle
import android.os.Parcelable
import app.navigation6.ArgumentsProvider
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.plumewifi.plume.R
import java.io.Serializable

data class ActionNodeDetailsFragmentToPersonDetailsFragment(
    val deviceOwnerContext: DataContextNavigationArgument.DeviceOwner
) : ArgumentsProvider {
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The test is on the declared class, so an owner type that implements both interfaces is
        // always stored with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(DataContextNavigationArgument.DeviceOwner::class.java)) {
            result.putParcelable("deviceOwnerContext", this.deviceOwnerContext as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DataContextNavigationArgument.DeviceOwner::class.java)) {
            result.putSerializable("deviceOwnerContext", this.deviceOwnerContext as Serializable)
        } else {
            // Fails on every call when the type implements neither interface, since the check does
            // not depend on the instance.
            throw UnsupportedOperationException(DataContextNavigationArgument.DeviceOwner::class.java.name
                    + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun getId(): Int = R.id.action_nodeDetailsFragment_to_personDetailsFragment
}
