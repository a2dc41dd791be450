/*
 * Rebuilds the add/edit screen's arguments, a MAC address and a port number, from a Bundle passed
 * during navigation.
 */
package app.telrora.navigation

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class AddEditTelroRaFragmentArgs(
    val macAddress: String,
    val portNumber: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddEditTelroRaFragmentArgs {
            bundle.classLoader = AddEditTelroRaFragmentArgs::class.java.classLoader
            val __macAddress: String = if (bundle.containsKey("macAddress")) {
                // A key that is present but holds null is rejected, as is a missing key in the
                // branch below. Either way the MAC address is required.
                bundle.getString("macAddress") ?: throw IllegalArgumentException("Argument \"macAddress\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"macAddress\" is missing and does not have an android:defaultValue")
            }
            // A missing port number falls back to 0 rather than failing.
            val __portNumber: Int = if (bundle.containsKey("portNumber")) {
                bundle.getInt("portNumber")
            } else {
                0
            }
            return AddEditTelroRaFragmentArgs(__macAddress, __portNumber)
        }
    }
}
