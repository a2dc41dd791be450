/*
 * Navigation directions that send a MAC address and a port number along the action to the TelroRa
 * add/edit screen.
 */
package brarevia.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.plumewifi.plume.R

data class ActionAddEditBrareViaFragmentToAddEditTelroRaFragment(
    val macAddress: String, val portNumber: Int
) : NavDirections {
    override val arguments: Bundle
        get() {
            // Each read of arguments builds a new Bundle, so no caller shares one.
            val bundle = Bundle()
            bundle.putString("macAddress", macAddress)
            bundle.putInt("portNumber", portNumber)
            return bundle
        }

    override val actionId: Int
        get() = R.id.action_addEditBrareViaFragment_to_addEditTelroRaFragment
}
