/*
 * Reads the required "mac" argument of the device details screen back out of a Bundle, rejecting a
 * missing key or a null value.
 */
package app.device.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

data class DeviceDetailsFragmentArgs(
    val mac: String
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): DeviceDetailsFragmentArgs {
            // The class loader is set before any value is read from the Bundle.
            bundle.classLoader = DeviceDetailsFragmentArgs::class.java.classLoader

            val macExists = bundle.containsKey("mac")
            // A key that is present with a null value and a key that is absent each throw, with
            // different messages.
            val mac: String = if (macExists) {
                bundle.getString("mac")
                    ?: throw IllegalArgumentException("Argument \"mac\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"mac\" is missing and does not have an android:defaultValue")
            }
            return DeviceDetailsFragmentArgs(mac)
        }

    }
}
