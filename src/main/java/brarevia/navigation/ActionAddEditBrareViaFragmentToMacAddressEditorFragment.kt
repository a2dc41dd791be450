/*
 * Navigation directions to the MAC address editor, carrying an optional current MAC address.
 */
package brarevia.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.plumewifi.plume.R

data class ActionAddEditBrareViaFragmentToMacAddressEditorFragment(
    val macAddress: String? = null
) : NavDirections {
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // A null address is still stored, so the key is always present.
            bundle.putString("macAddress", macAddress)
            return bundle
        }

    override val actionId: Int
        get() = R.id.action_addEditBrareViaFragment_to_macAddressEditorFragment
}
