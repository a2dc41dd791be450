/*
 * Navigation action to the Wi-Fi QR code action sheet, where getId names the navigation action and
 * getArguments packs all four properties into a Bundle.
 */
package app.settings.adapt

import android.os.Bundle
import app.navigation6.ArgumentsProvider
import com.plumewifi.plume.R

data class AdaptSettingsToShareWiFiQrCodeAction(
    val ssid: String,
    val password: String,
    val isWpa3Enabled: Boolean,
    val invitationUrl: String
) : ArgumentsProvider {

    override fun getId(): Int = R.id.adaptSettingsFragment_to_shareWiFiQrCodeActionSheet

    /**
     * Builds a new Bundle on every call, using each property's name as its key.
     */
    override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("ssid", ssid)
            result.putString("password", password)
            result.putBoolean("isWpa3Enabled", isWpa3Enabled)
            result.putString("invitationUrl", invitationUrl)
            return result
        }
}
