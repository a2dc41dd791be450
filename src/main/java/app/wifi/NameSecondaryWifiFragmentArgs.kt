/*
 * Rebuilds the two required arguments of the secondary network naming screen, wpa3Ssid and
 * wpa3EncryptionKey, from a Bundle. Each key must be present and hold a non-null String, or
 * fromBundle throws IllegalArgumentException. wpa3Ssid is checked first, so when both are bad only
 * its error is reported.
 */
package app.wifi

import android.os.Bundle
import androidx.navigation.NavArgs

class NameSecondaryWifiFragmentArgs(
    val wpa3Ssid: String,
    val wpa3EncryptionKey: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NameSecondaryWifiFragmentArgs {
            // Setting the loader before any get lets the Bundle unmarshal with the app's classes.
            bundle.setClassLoader(NameSecondaryWifiFragmentArgs::class.java.classLoader)
            val __wpa3Ssid: String
            if (bundle.containsKey("wpa3Ssid")) {
                // A stored null, or a value that is not a String, comes back as null from
                // getString and triggers this error.
                __wpa3Ssid = bundle.getString("wpa3Ssid") ?: throw IllegalArgumentException("Argument \"wpa3Ssid\" is marked as non-null but was passed a null value.")
            } else {
                // An absent key has no fallback and always throws.
                throw IllegalArgumentException("Required argument \"wpa3Ssid\" is missing and does not have an android:defaultValue")
            }
            val __wpa3EncryptionKey: String
            if (bundle.containsKey("wpa3EncryptionKey")) {
                __wpa3EncryptionKey = bundle.getString("wpa3EncryptionKey") ?: throw IllegalArgumentException("Argument \"wpa3EncryptionKey\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"wpa3EncryptionKey\" is missing and does not have an android:defaultValue")
            }
            // Positional order must match the constructor: the SSID first, then the key.
            return NameSecondaryWifiFragmentArgs(__wpa3Ssid, __wpa3EncryptionKey)
        }
    }

    override fun toString(): String {
        return "NameSecondaryWifiFragmentArgs(wpa3Ssid=$wpa3Ssid, wpa3EncryptionKey=$wpa3EncryptionKey)"
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o !is NameSecondaryWifiFragmentArgs) {
            return false
        }
        if (wpa3Ssid != o.wpa3Ssid) {
            return false
        }
        if (wpa3EncryptionKey != o.wpa3EncryptionKey) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + wpa3Ssid.hashCode()
        // The encryption key is folded in second, as 31*h(wpa3Ssid)+h(wpa3EncryptionKey).
        result = 31 * result + wpa3EncryptionKey.hashCode()
        return result
    }
}
