/*
 * Rebuilds the assign-device arguments from a navigation bundle. No toBundle is defined, so
 * whoever navigates here must put the address under "macAddress".
 */
package assigndevice

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the assign-device sheet: the MAC address of the device to assign. */
data class AssignDeviceActionSheetArgs(
    val macAddress: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AssignDeviceActionSheetArgs {
            bundle.setClassLoader(AssignDeviceActionSheetArgs::class.java.classLoader)
            // Both a missing key and a stored null throw IllegalArgumentException, so the args
            // never hold a null or default address.
            val __macAddress = if (bundle.containsKey("macAddress")) {
                bundle.getString("macAddress") ?: throw IllegalArgumentException("Argument \"macAddress\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"macAddress\" is missing and does not have an android:defaultValue")
            }
            return AssignDeviceActionSheetArgs(__macAddress)
        }
    }
}
