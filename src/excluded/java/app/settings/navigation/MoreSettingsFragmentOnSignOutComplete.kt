/*
 * Carries the navigation action id and its login arguments; each read of arguments builds a new
 * Bundle under the keys loginSuccessful and loginType.
 */
package app.settings.navigation

import android.os.Bundle
import app.navigation6.ArgumentsProvider
import com.plumewifi.plume.R.id as ResourceIds

data class MoreSettingsFragmentOnSignOutComplete(
    val loginSuccessful: Boolean = false,
    val loginType: String? = null
) : ArgumentsProvider {

    override val id: Int = ResourceIds.more_settings_fragment_on_sign_out_complete

    override val arguments: Bundle
        get() = Bundle().apply {
            putBoolean("loginSuccessful", this@MoreSettingsFragmentOnSignOutComplete.loginSuccessful)
            // A null loginType is put as a null value under its key.
            putString("loginType", this@MoreSettingsFragmentOnSignOutComplete.loginType)
        }
}
