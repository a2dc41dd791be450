/*
 * Rebuilds the three required string arguments of the password creation screen, the password and
 * the new and old network names, from a Bundle. fromBundle checks the keys in the order password,
 * newWiFiName, oldWiFiName and stops at the first failure with an IllegalArgumentException. None
 * of them has a default, so any navigation to this screen must supply all three as non-null
 * strings.
 */
package app.wifi

import android.os.Bundle
import androidx.navigation.NavArgs

class CreatePrimaryWifiPasswordFragmentArgs(
    val password: String,
    val newWiFiName: String,
    val oldWiFiName: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreatePrimaryWifiPasswordFragmentArgs {
            // Set before reading so that the Bundle's contents are resolved with the app's class
            // loader.
            bundle.setClassLoader(CreatePrimaryWifiPasswordFragmentArgs::class.java.classLoader)
            val __password: String
            if (bundle.containsKey("password")) {
                // getString returns null both for a stored null and for a value that is not a
                // String, and either case gets the "non-null" message.
                __password = bundle.getString("password") ?: throw IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value.")
            } else {
                // A missing key is reported separately from a null value, which tells the two
                // failures apart.
                throw IllegalArgumentException("Required argument \"password\" is missing and does not have an android:defaultValue")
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
            // The argument order must match the constructor: password, then newWiFiName, then
            // oldWiFiName.
            return CreatePrimaryWifiPasswordFragmentArgs(__password, __newWiFiName, __oldWiFiName)
        }
    }

    override fun toString(): String {
        return "CreatePrimaryWifiPasswordFragmentArgs(password=$password, newWiFiName=$newWiFiName, oldWiFiName=$oldWiFiName)"
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o !is CreatePrimaryWifiPasswordFragmentArgs) {
            return false
        }
        if (password != o.password) {
            return false
        }
        if (newWiFiName != o.newWiFiName) {
            return false
        }
        if (oldWiFiName != o.oldWiFiName) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = 0
        // Folds left to right, giving 31*(31*h(password)+h(newWiFiName))+h(oldWiFiName), so
        // swapping the two names usually changes the hash.
        result = 31 * result + password.hashCode()
        result = 31 * result + newWiFiName.hashCode()
        result = 31 * result + oldWiFiName.hashCode()
        return result
    }
}
