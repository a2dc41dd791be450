/*
 * Navigation action to the device details screen, carrying the device's mac as the only bundle
 * argument.
 */
package app.navigation.lte

import android.os.Bundle
import com.plumewifi.plume.R
import app.navigation6.ArgumentsProvider

data class LteNetworkUsageDetailsFragmentToDeviceDetailsFragment(val mac: String) : ArgumentsProvider {
    override fun getId(): Int = R.id.lteNetworkUsageDetailsFragment_to_deviceDetailsFragment
    override fun getArguments(): Bundle =
        Bundle().apply {
            putString("mac", mac)
        }
}
