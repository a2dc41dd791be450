/*
 * Rebuilds the required MAC address argument of the suspicious-activity screen from a Bundle.
 */
package app.navigation.suspicious

import android.os.Bundle
import androidx.navigation.NavArgs

data class SuspiciousActivityFragmentArgs(
    val macAddress: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SuspiciousActivityFragmentArgs {
            bundle.setClassLoader(SuspiciousActivityFragmentArgs::class.java.classLoader)
            // This argument has no fallback: both a missing key and a stored null throw
            // IllegalArgumentException, so callers must always supply a non-null string.
            val __macAddress = if (bundle.containsKey("macAddress")) {
                bundle.getString("macAddress") ?: throw IllegalArgumentException("Argument \"macAddress\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"macAddress\" is missing and does not have an android:defaultValue")
            }
            return SuspiciousActivityFragmentArgs(__macAddress)
        }
    }
}
