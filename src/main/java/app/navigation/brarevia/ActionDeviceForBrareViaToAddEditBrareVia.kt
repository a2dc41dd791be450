/*
 * Navigation directions from the device fragment to the add/edit fragment, carrying an optional
 * MAC address as the "macAddress" bundle argument.
 */
package app.navigation.brarevia

import android.os.Bundle
import androidx.navigation.NavDirections
import com.plumewifi.plume.R

data class ActionDeviceForBrareViaFragmentToAddEditBrareViaFragment(val macAddress: String? = null) : NavDirections {

    /**
     * The action ID must match an action declared in the navigation graph, or navigate will fail
     * to resolve it.
     */
    override val actionId: Int
        get() = R.id.action_deviceForBrareViaFragment_to_addEditBrareViaFragment

    override val arguments: Bundle
        get() {
            // A fresh Bundle is built on each read. A null MAC address is still stored under the
            // key as a null string.
            return Bundle().apply {
                putString("macAddress", macAddress)
            }
        }
}
