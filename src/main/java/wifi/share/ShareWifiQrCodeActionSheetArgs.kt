/*
 * Holds the arguments for the Wi-Fi QR code share sheet and rebuilds them from a navigation
 * Bundle. fromBundle requires ssid and password as non-null strings and throws
 * IllegalArgumentException otherwise. When their keys are absent, isWpa3Enabled falls back to
 * false and invitationUrl to an empty string.
 */
package wifi.share

import android.os.Bundle
import androidx.navigation.NavArgs

data class ShareWifiQrCodeActionSheetArgs(
    val ssid: String,
    val password: String,
    val isWpa3Enabled: Boolean = false,
    val invitationUrl: String = ""
): NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShareWifiQrCodeActionSheetArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.classLoader = ShareWifiQrCodeActionSheetArgs::class.java.classLoader
            val __ssid : String?
            if (bundle.containsKey("ssid")) {
                __ssid = bundle.getString("ssid")
                // A key that is present but holds null gets a different error from a missing key,
                // so the message shows which case happened.
                if (__ssid == null) {
                    throw IllegalArgumentException("Argument \"ssid\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ssid\" is missing and does not have an android:defaultValue")
            }
            val __password : String?
            if (bundle.containsKey("password")) {
                __password = bundle.getString("password")
                if (__password == null) {
                    throw IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"password\" is missing and does not have an android:defaultValue")
            }
            val __isWpa3Enabled : Boolean
            // getBoolean runs only when the key is present; otherwise the default is false.
            if (bundle.containsKey("isWpa3Enabled")) {
                __isWpa3Enabled = bundle.getBoolean("isWpa3Enabled")
            } else {
                __isWpa3Enabled = false
            }
            val _invitationUrl: String
            if (bundle.containsKey("invitationUrl")){
                // A present key with a null value still throws here; the empty default covers only
                // a missing key.
                _invitationUrl = bundle.getString("invitationUrl")
                    ?: throw IllegalArgumentException("Argument \"invitationUrl\" is marked as non-null but was passed a null value.")
            } else {
                _invitationUrl = ""
            }
            return ShareWifiQrCodeActionSheetArgs(__ssid, __password, __isWpa3Enabled, _invitationUrl)
        }
    }
}
