/*
 * Rebuilds the person details screen's arguments from a navigation Bundle, which must hold a
 * non-null DeviceOwner under "deviceOwnerContext". fromBundle checks, in order, that the key
 * exists, that the type can be stored in a Bundle at all, and that the stored value is not null.
 * It throws at the first check that fails.
 */
package app.injection.persondetails

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import java.io.Serializable

data class PersonDetailsFragmentArgs(
    val deviceOwnerContext: DataContextNavigationArgument.DeviceOwner
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PersonDetailsFragmentArgs {
            // The class loader is set before any read so that Parcelable values in the Bundle can
            // be unmarshalled into this app's classes.
            bundle.setClassLoader(PersonDetailsFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("deviceOwnerContext")) {
                throw IllegalArgumentException(
                    "Required argument \"deviceOwnerContext\" is missing and does not have an android:defaultValue"
                )
            }
            // Throws only when DeviceOwner implements neither Parcelable nor Serializable. The
            // check depends on the class alone, so it fails the same way for every bundle.
            if (!Parcelable::class.java.isAssignableFrom(DataContextNavigationArgument.DeviceOwner::class.java) &&
                !Serializable::class.java.isAssignableFrom(DataContextNavigationArgument.DeviceOwner::class.java)
            ) {
                throw UnsupportedOperationException(
                    DataContextNavigationArgument.DeviceOwner::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A key that is present but holds null passes the containsKey check and fails here. A
            // value of some other type would instead throw ClassCastException from the cast.
            val deviceOwnerContext = bundle.get("deviceOwnerContext") as DataContextNavigationArgument.DeviceOwner?
                ?: throw IllegalArgumentException(
                    "Argument \"deviceOwnerContext\" is marked as non-null but was passed a null value."
                )
            return PersonDetailsFragmentArgs(deviceOwnerContext)
        }
    }
}
