/*
 * Describes the navigation from the IxtaTra screen to the add-devices screen. actionId names the
 * navigation graph action, and arguments packs the MAC address and device name into a Bundle for
 * the target screen.
 */
package iot.onboarding

import android.os.Bundle
import androidx.navigation.NavDirections
import com.plumewifi.plume.R

/**
 * Navigation action whose bundle keys must match those read by
 * IxtaTraAddDevicesFragmentArgs.fromBundle, or that read throws.
 */
class IxtaTraFragmentToAddDevicesAction(
    val macAddress: String,
    val deviceName: String
) : NavDirections {

    override val actionId: Int = R.id.ixtaTraFragment_to_ixtaTraAddDevicesFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("macAddress", this.macAddress)
            result.putString("deviceName", this.deviceName)
            return result
        }

    override fun toString(): String {
        val sb = StringBuilder("IxtaTraFragmentToIxtaTraAddDevicesFragment(")
        sb.append("macAddress=")
        sb.append(macAddress)
        sb.append(", ")
        sb.append("deviceName=")
        sb.append(deviceName)
        sb.append(")")
        return sb.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IxtaTraFragmentToAddDevicesAction) return false
        if (macAddress != other.macAddress) return false
        if (deviceName != other.deviceName) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash combines both fields in the same order as equals compares them.
        var result = macAddress.hashCode()
        result = 31 * result + deviceName.hashCode()
        return result
    }
}
