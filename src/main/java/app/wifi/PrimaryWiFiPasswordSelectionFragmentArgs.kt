/*
 * Rebuilds the arguments of the password selection screen from a Bundle: three required strings
 * and an optional flag. Both actions in this document that lead here write all four keys, and the
 * flag falls back to false only when its key is absent. fromBundle validates newPassword,
 * newWiFiName and oldWiFiName in that order and throws IllegalArgumentException at the first one
 * that is missing or null, while the flag never throws.
 */
package app.wifi

import android.os.Bundle
import androidx.navigation.NavArgs

class PrimaryWiFiPasswordSelectionFragmentArgs(
    val newPassword: String,
    val newWiFiName: String,
    val oldWiFiName: String,
    val newPasswordSelected: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrimaryWiFiPasswordSelectionFragmentArgs {
            // Must run before the reads below so that the Bundle resolves its values with the
            // app's class loader.
            bundle.setClassLoader(PrimaryWiFiPasswordSelectionFragmentArgs::class.java.classLoader)
            val __newPassword: String
            if (bundle.containsKey("newPassword")) {
                // getString yields null for a stored null or for a value of another type, and both
                // cases get the "non-null" error.
                __newPassword = bundle.getString("newPassword") ?: throw IllegalArgumentException("Argument \"newPassword\" is marked as non-null but was passed a null value.")
            } else {
                // The strings have no defaults, so an absent key always throws.
                throw IllegalArgumentException("Required argument \"newPassword\" is missing and does not have an android:defaultValue")
            }
            val __newWiFiName: String
            if (bundle.containsKey("newWiFiName")) {
                __newWiFiName = bundle.getString("newWiFiName") ?: throw IllegalArgumentException("Argument \"newWiFiName\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"newWiFiName\" is missing and does not have an android:defaultValue")
            }
            val __oldWiFiName: String
            if (bundle.containsKey("oldWiFiName")) {
                __oldWiFiName = bundle.getString("oldWiFiName") ?: throw IllegalArgumentException("Argument \"oldWiFiName\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"oldWiFiName\" is missing and does not have an android:defaultValue")
            }
            // Unlike the strings, the flag is optional and has no error path.
            val __newPasswordSelected: Boolean
            if (bundle.containsKey("newPasswordSelected")) {
                // getBoolean also returns false when the stored value is not a Boolean.
                __newPasswordSelected = bundle.getBoolean("newPasswordSelected")
            } else {
                // A Bundle without the key and a Bundle holding false give equal args objects.
                __newPasswordSelected = false
            }
            // The positional order must match the constructor, with the flag last.
            return PrimaryWiFiPasswordSelectionFragmentArgs(__newPassword, __newWiFiName, __oldWiFiName, __newPasswordSelected)
        }
    }

    override fun toString(): String {
        return "PrimaryWiFiPasswordSelectionFragmentArgs(newPassword=$newPassword, newWiFiName=$newWiFiName, oldWiFiName=$oldWiFiName, newPasswordSelected=$newPasswordSelected)"
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o !is PrimaryWiFiPasswordSelectionFragmentArgs) {
            return false
        }
        if (newPassword != o.newPassword) {
            return false
        }
        if (newWiFiName != o.newWiFiName) {
            return false
        }
        if (oldWiFiName != o.oldWiFiName) {
            return false
        }
        // Equal strings with different flags count as different arguments.
        if (newPasswordSelected != o.newPasswordSelected) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + newPassword.hashCode()
        result = 31 * result + newWiFiName.hashCode()
        result = 31 * result + oldWiFiName.hashCode()
        // Two args that differ only in the flag get hashes that differ by exactly 1, for example
        // 31*r+1 against 31*r.
        result = 31 * result + (if (newPasswordSelected) 1 else 0)
        return result
    }
}
