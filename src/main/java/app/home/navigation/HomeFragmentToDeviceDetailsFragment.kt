/*
 * Navigation target for device details: the action id plus a Bundle holding the given mac under
 * the key "mac".
 */
package app.home.navigation

import android.os.Bundle
import com.plumewifi.plume.R
import app.navigation6.ArgumentsProvider

data class HomeFragmentToDeviceDetailsFragment(
    val mac: String,
) : ArgumentsProvider {
    override fun getId(): Int = R.id.homeFragment_to_DeviceDetailsFragment
    override fun getArguments(): Bundle =
        Bundle().apply {
            putString("mac", mac)
        }
}
