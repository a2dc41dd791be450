/*
 * Navigation directions from the people screen to person details, carrying a DeviceOwner context
 * as the single "deviceOwnerContext" argument. The arguments getter chooses at runtime how that
 * object is stored in the Bundle.
 */
package people.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.plumewifi.plume.R
import java.io.Serializable

data class PersonDetailsAction(val deviceOwnerContext: DataContextNavigationArgument.DeviceOwner) : NavDirections {

    override val actionId: Int = R.id.peopleFragment_to_personDetails

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check is made on the declared DeviceOwner class, not on the instance. If that
            // class implements Parcelable, the object is stored as a Parcelable, and otherwise as
            // a Serializable if it implements that interface.
            if (Parcelable::class.java.isAssignableFrom(DataContextNavigationArgument.DeviceOwner::class.java)) {
                result.putParcelable("deviceOwnerContext", deviceOwnerContext as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DataContextNavigationArgument.DeviceOwner::class.java)) {
                result.putSerializable("deviceOwnerContext", deviceOwnerContext as Serializable)
            } else {
                // If the class implements neither interface, it cannot be placed in a Bundle, so
                // reading arguments fails at runtime rather than at compile time.
                throw UnsupportedOperationException(
                    DataContextNavigationArgument.DeviceOwner::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }

    override fun toString(): String = "PeopleFragmentToPersonDetails(deviceOwnerContext=$deviceOwnerContext)"

}
