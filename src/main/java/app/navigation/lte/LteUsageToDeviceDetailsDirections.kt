package app.navigation.lte

import android.os.Bundle
import app.navigation6.ArgumentsProvider
import com.plumewifi.plume.R

/**
 * Written for the build from its caller (the usage details' destination mapper shared by the ISP and
 * LTE screens): the action from the LTE usage details to a most active device's details, keyed by
 * MAC as the device details' arguments read it ("mac").
 */
data class LteUsageToDeviceDetailsDirections(
    val macAddress: String
) : ArgumentsProvider {

    override fun getId(): Int = R.id.lteNetworkUsageDetailsFragment_to_deviceDetailsFragment

    override fun getArguments(): Bundle = Bundle().apply { putString("mac", macAddress) }
}
