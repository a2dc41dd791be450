/*
 * Navigation action to the Wi-Fi password action sheet whose arguments are a new Bundle holding
 * only the password under the key "password".
 */
package app.settings.adapt

import android.os.Bundle
import app.navigation6.ArgumentsProvider
import com.plumewifi.plume.R

data class AdaptSettingsToWifiPasswordAction(
    val password: String
) : ArgumentsProvider {

    override fun getId(): Int = R.id.adaptSettingsFragment_to_wifiPasswordActionSheet

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("password", password)
        return result
    }
}
