/*
 * Rebuilds the device details sheet's arguments from a navigation bundle. A missing or null MAC
 * address raises IllegalArgumentException instead of producing an args object.
 */
package actionsheetargs

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the device details sheet: the MAC address of the device. */
data class DeviceDetailsActionSheetArgs(
    val macAddress: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeviceDetailsActionSheetArgs {
            // Sets this class's loader on the bundle before any value is read from it.
            bundle.setClassLoader(DeviceDetailsActionSheetArgs::class.java.classLoader)
            // containsKey tells an absent key apart from one stored as null, and each case gets
            // its own error message.
            val __macAddress = if (bundle.containsKey("macAddress")) {
                bundle.getString("macAddress") ?: throw IllegalArgumentException("Argument \"macAddress\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"macAddress\" is missing and does not have an android:defaultValue")
            }
            return DeviceDetailsActionSheetArgs(__macAddress)
        }
    }
}
