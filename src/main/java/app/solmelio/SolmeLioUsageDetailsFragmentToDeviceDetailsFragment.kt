/*
 * Describes navigation from the usage details screen to device details, giving the action id and a
 * bundle that carries the device mac.
 */
package app.solmelio

import android.os.Bundle
import app.navigation6.ArgumentsProvider
import com.plumewifi.plume.R

data class SolmeLioUsageDetailsFragmentToDeviceDetailsFragment(
    val mac: String
) : ArgumentsProvider {

    override fun getId(): Int = R.id.solmeLioUsageDetailsFragment_to_deviceDetailsFragment

    override fun getArguments(): Bundle =
        Bundle().apply {
            putString("mac", mac)
        }
}
