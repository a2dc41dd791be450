package app.solmelio

import android.os.Bundle
import app.navigation6.ArgumentsProvider
import com.plumewifi.plume.R

/**
 * Written for the build from its caller (the ISP usage details' destination mapper): the action from
 * the ISP usage details to a most active device's details, keyed by MAC as the device details'
 * arguments read it ("mac").
 */
data class SolmeLioUsageToDeviceDetailsAction(
    val macAddress: String
) : ArgumentsProvider {

    override fun getId(): Int = R.id.solmeLioUsageDetailsFragment_to_deviceDetailsFragment

    override fun getArguments(): Bundle = Bundle().apply { putString("mac", macAddress) }
}
