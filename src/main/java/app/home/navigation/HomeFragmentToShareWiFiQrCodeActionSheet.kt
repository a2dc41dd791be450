/*
 * Navigation target for the Wi-Fi QR-code sheet; getArguments copies the ssid, password, WPA3 flag
 * and invitation URL into a Bundle under keys named after each property.
 */
package app.home.navigation

import android.os.Bundle
import com.plumewifi.plume.R
import app.navigation6.ArgumentsProvider

data class HomeFragmentToShareWiFiQrCodeActionSheet(
    val ssid: String,
    val password: String,
    val isWpa3Enabled: Boolean,
    val invitationUrl: String,
) : ArgumentsProvider {
    override fun getId(): Int = R.id.homeFragment_to_shareWiFiQrCodeActionSheet
    override fun getArguments(): Bundle =
        Bundle().apply {
            putString("ssid", ssid)
            putString("password", password)
            putBoolean("isWpa3Enabled", isWpa3Enabled)
            putString("invitationUrl", invitationUrl)
        }
}
