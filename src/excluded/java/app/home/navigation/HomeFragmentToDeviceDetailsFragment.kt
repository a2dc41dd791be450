package app.home.navigation

import android.os.Bundle
import com.plumewifi.plume.R
import app.navigation6.ArgumentsProvider

data class HomeFragmentToDeviceDetailsFragment(
    val mac: String,
) : ArgumentsProvider {
    override val id: Int = R.id.homeFragment_to_DeviceDetailsFragment
    override val arguments: Bundle
        get() = Bundle().apply {
            // The key "mac" must match the argument name the destination reads.
            putString("mac", mac)
        }
}
