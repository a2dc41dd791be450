/*
 * Navigation directions to the IP address editor, carrying an optional current IP address.
 */
package brarevia.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.plumewifi.plume.R

data class ActionAddEditBrareViaFragmentToIpAddressEditorFragment(
    val ipAddress: String? = null
) : NavDirections {
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // A null address is still stored, so the key is always present.
            bundle.putString("ipAddress", ipAddress)
            return bundle
        }

    override val actionId: Int
        get() = R.id.action_addEditBrareViaFragment_to_ipAddressEditorFragment
}
