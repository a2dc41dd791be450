/*
 * Rebuilds this destination's navigation arguments from a Bundle, accepting only a present,
 * non-null deviceOwnerContext and throwing otherwise.
 */
package fenvizo.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument.DeviceOwner
import java.io.Serializable

data class FenviZoAssignedFragmentArgs(
    val deviceOwnerContext: DeviceOwner
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FenviZoAssignedFragmentArgs {
            // Pointing the bundle at this class's loader lets a parcelled DeviceOwner be
            // unmarshalled when it is read.
            bundle.classLoader = FenviZoAssignedFragmentArgs::class.java.classLoader
            if (bundle.containsKey("deviceOwnerContext")) {
                // Runtime check that DeviceOwner can be stored in a Bundle at all; if it
                // implements neither Parcelable nor Serializable, reading stops with
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(DeviceOwner::class.java) || Serializable::class.java.isAssignableFrom(DeviceOwner::class.java)) {
                    val deviceOwnerContext: DeviceOwner? =
                        bundle.get("deviceOwnerContext") as DeviceOwner?
                    if (deviceOwnerContext == null) {
                        // A key that is present but holds null is rejected here, just as a missing
                        // key is rejected below.
                        throw IllegalArgumentException("Argument \"deviceOwnerContext\" is marked as non-null but was passed a null value.")
                    } else {
                        return FenviZoAssignedFragmentArgs(deviceOwnerContext)
                    }
                } else {
                    throw UnsupportedOperationException(DeviceOwner::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceOwnerContext\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
