/*
 * Navigation directions from the people screen to the device list, passing mac as the single "mac"
 * argument.
 */
package people.navigation

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.plumewifi.plume.R

data class DeviceListAction(val mac: String) : NavDirections {

    override val actionId: Int = R.id.peopleFragment_to_deviceListFragment

    /**
     * The destination must read this exact key, and each access builds a new Bundle.
     */
    override val arguments: Bundle
        get() {
            return bundleOf (
                "mac" to mac
            )
        }

    override fun toString(): String = "PeopleFragmentToDeviceListFragment(mac=$mac)"

}
