/*
 * Rebuilds the edit-device-profile screen's arguments from a Bundle. The argument is required: a
 * missing key, a null value, or a DeviceOwner type that is neither Parcelable nor Serializable
 * each throws instead of returning.
 */
package app.torrenix.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument.DeviceOwner
import java.io.Serializable

data class EditDeviceProfileFragmentArgs(
    val deviceOwnerContext: DeviceOwner
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditDeviceProfileFragmentArgs {
            // The bundle gets this class's loader so that the Parcelable or Serializable
            // DeviceOwner can be unmarshalled when it is read.
            bundle.classLoader = EditDeviceProfileFragmentArgs::class.java.classLoader
            val __deviceOwnerContext: DeviceOwner?
            if (bundle.containsKey("deviceOwnerContext")) {
                // The type check runs only after the key is found. A DeviceOwner that is neither
                // Parcelable nor Serializable ends in UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(DeviceOwner::class.java) ||
                    Serializable::class.java.isAssignableFrom(DeviceOwner::class.java)
                ) {
                    // A key that is present but holds null is rejected as
                    // IllegalArgumentException, because the property is non-null.
                    __deviceOwnerContext = bundle.get("deviceOwnerContext") as DeviceOwner?
                    if (__deviceOwnerContext == null) {
                        throw IllegalArgumentException(
                            "Argument \"deviceOwnerContext\" is marked as non-null " + "but was passed a null value."
                        )
                    }
                } else {
                    // This branch is reached only when DeviceOwner implements neither interface.
                    throw UnsupportedOperationException(
                        DeviceOwner::class.java.getName() + " must implement " +
                                "Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                // There is no default value, so a missing key always fails.
                throw IllegalArgumentException("Required argument \"deviceOwnerContext\" is " + "missing and does not have an android:defaultValue")
            }
            // The value is non-null here, because every other path has already thrown.
            return EditDeviceProfileFragmentArgs(__deviceOwnerContext)
        }
    }
}
