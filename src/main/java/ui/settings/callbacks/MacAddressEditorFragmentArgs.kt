/*
 * Navigation arguments carrying one optional MAC address. fromBundle sets the bundle's class
 * loader, then reads "macAddress", giving null when the key is absent.
 */
package ui.settings.callbacks

import android.os.Bundle
import androidx.navigation.NavArgs

data class MacAddressEditorFragmentArgs(
    @JvmField
    val macAddress: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MacAddressEditorFragmentArgs {
            bundle.classLoader = MacAddressEditorFragmentArgs::class.java.classLoader
            return MacAddressEditorFragmentArgs(
                macAddress = if (bundle.containsKey("macAddress")) bundle.getString("macAddress") else null
            )
        }
    }
}
