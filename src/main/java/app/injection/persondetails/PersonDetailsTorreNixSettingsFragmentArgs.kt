/*
 * Rebuilds the TorreNix settings screen's arguments from a navigation Bundle. The Bundle must hold
 * a non-null DataContextNavigationArgument under "dataContext". The checks run in order: the key
 * is present, the type is Parcelable or Serializable, and the value is not null. Each failure
 * throws before any object is built.
 */
package app.injection.persondetails

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import java.io.Serializable

data class PersonDetailsTorreNixSettingsFragmentArgs(
    val dataContext: DataContextNavigationArgument
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PersonDetailsTorreNixSettingsFragmentArgs {
            // Set before reading so that Parcelable values in the Bundle are unmarshalled with
            // this app's class loader.
            bundle.setClassLoader(PersonDetailsTorreNixSettingsFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("dataContext")) {
                throw IllegalArgumentException(
                    "Required argument \"dataContext\" is missing and does not have an android:defaultValue"
                )
            }
            // The check is made on the base type DataContextNavigationArgument, so it passes or
            // fails the same way for every bundle, whatever subtype is stored.
            if (!Parcelable::class.java.isAssignableFrom(DataContextNavigationArgument::class.java) &&
                !Serializable::class.java.isAssignableFrom(DataContextNavigationArgument::class.java)
            ) {
                throw UnsupportedOperationException(
                    DataContextNavigationArgument::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A present but null value fails here. A non-null value of an unrelated type throws
            // ClassCastException from the cast instead.
            val dataContext = bundle.get("dataContext") as DataContextNavigationArgument?
                ?: throw IllegalArgumentException(
                    "Argument \"dataContext\" is marked as non-null but was passed a null value."
                )
            return PersonDetailsTorreNixSettingsFragmentArgs(dataContext)
        }
    }
}
