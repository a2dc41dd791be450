package moresettings

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.plumewifi.plume.R

/** Back to the launch screen (after signing out), with the launch screen's two arguments. */
data class MoreSettingsDefaultDirections(
    val loginSuccessful: Boolean,
    val loginType: String?
) : NavDirections {
    override val actionId: Int = R.id.globalAction_to_launchFragment
    override val arguments: Bundle
        get() = Bundle().apply {
            putBoolean("loginSuccessful", loginSuccessful)
            putString("loginType", loginType)
        }
}

/** To the Wi-Fi (adapt) settings, on the given tab. */
data class NavigateWithOptionsDirections(
    val selectedTabPosition: Int,
    val autoShareHomeWifiFirstPassword: Boolean
) : NavDirections {
    override val actionId: Int = R.id.globalAction_recommendationDialog_to_adaptSettingsFragment
    override val arguments: Bundle
        get() = Bundle().apply {
            putInt("selectedTabPosition", selectedTabPosition)
            putBoolean("autoShareHomeWifiFirstPassword", autoShareHomeWifiFirstPassword)
        }
}

/** To the security (guard) settings of the given data context. */
data class GuardSettingsDirections(
    val dataContext: DataContextNavigationArgument
) : NavDirections {
    override val actionId: Int = R.id.moreSettingsFragment_to_torreNixSettingsFragment
    override val arguments: Bundle
        get() = Bundle().apply {
            putSerializable("dataContext", dataContext)
        }
}
