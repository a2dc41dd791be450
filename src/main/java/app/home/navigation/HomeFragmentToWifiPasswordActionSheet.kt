/*
 * Navigation target for the Wi-Fi password sheet; the id names the action and the Bundle holds the
 * password under "password".
 */
package app.home.navigation

import android.os.Bundle
import com.plumewifi.plume.R
import app.navigation6.ArgumentsProvider

data class HomeFragmentToWifiPasswordActionSheet(
    val password: String,
) : ArgumentsProvider {
    override fun getId(): Int = R.id.homeFragment_to_wifiPasswordActionSheet
    override fun getArguments(): Bundle =
        Bundle().apply {
            putString("password", password)
        }
}
