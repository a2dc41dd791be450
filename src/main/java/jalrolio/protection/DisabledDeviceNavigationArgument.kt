/*
 * Navigation directions that open the device details screen from the all-devices screen, passing a
 * single macAddress argument. Equality and the hash code depend only on macAddress, so two
 * instances with the same address compare equal.
 */
package jalrolio.protection

import android.os.Bundle
import androidx.navigation.NavDirections
import com.plumewifi.plume.R

class DisabledDeviceNavigationArgument(
        val macAddress: String
): NavDirections {
    override val actionId: Int
        get() {
            return R.id.miroNexViewAllDevicesFragment_to_miroNexDeviceDetailsFragment
        }

    override val arguments: Bundle
        get() {
            // A new Bundle is built on every read, so changing a returned bundle does not affect
            // later reads.
            val bundle = Bundle()
            bundle.putString("macAddress", macAddress)
            return bundle
        }

    override fun toString(): String {
        return "MiroNexViewAllDevicesFragmentToMiroNexDeviceDetailsFragment(macAddress=$macAddress)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DisabledDeviceNavigationArgument) {
            return false
        }
        return macAddress == other.macAddress
    }

    override fun hashCode(): Int {
        return macAddress.hashCode()
    }

}
