package app.solmelio

import android.os.Bundle
import app.navigation6.ArgumentsProvider
import com.plumewifi.plume.R

data class SolmeLioUsageDetailsFragmentToDeviceDetailsFragment(
    val mac: String
) : ArgumentsProvider {

    override val id: Int = R.id.solmeLioUsageDetailsFragment_to_deviceDetailsFragment

    /**
     * A new Bundle is built on each read. The "mac" key must match the argument name that the
     * destination reads.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("mac", mac)
        }
}
