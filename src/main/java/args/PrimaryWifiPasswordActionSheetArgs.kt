/*
 * Carries the password through navigation as a bundle entry under "password". toBundle writes it,
 * and fromBundle reads it back, failing at once when the key is absent or holds null.
 */
package args

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the primary Wi-Fi password action sheet: the password the copy action puts on the clipboard.
 */
data class PrimaryWifiPasswordActionSheetArgs(
    val password: String
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putString("password", password) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrimaryWifiPasswordActionSheetArgs {
            // Sets the class loader before reading, so the bundle unparcels with this class's
            // loader.
            bundle.setClassLoader(PrimaryWifiPasswordActionSheetArgs::class.java.classLoader)
            // A missing key and a null value are checked separately so each gets its own message.
            // Both throw IllegalArgumentException.
            require(bundle.containsKey("password")) {
                "Required argument \"password\" is missing and does not have an android:defaultValue"
            }
            val password = requireNotNull(bundle.getString("password")) {
                "Argument \"password\" is marked as non-null but was passed a null value."
            }
            return PrimaryWifiPasswordActionSheetArgs(password)
        }
    }
}
