/*
 * Describes a navigation action that opens the network protocol selector, carrying the chosen
 * protocol. getId supplies the action's resource id, and getArguments packs the protocol into a
 * Bundle under the key "protocol".
 */
package app.telrora.navigation

import android.os.Bundle
import android.os.Parcelable
import app.navigation6.ArgumentsProvider
import com.galdenix.wifi.ui.settings.addeditportassignment.NetworkProtocolUiModel
import com.plumewifi.plume.R
import java.io.Serializable

data class ActionAddEditTelroRaFragmentToNetworkProtocolSelectorFragment(
    val protocol: NetworkProtocolUiModel
) : ArgumentsProvider {
    override fun getId(): Int = R.id.action_addEditTelroRaFragment_to_networkProtocolSelectorFragment
    override fun getArguments(): Bundle {
        val __result = Bundle()
        // Checks the model's class at runtime and prefers Parcelable over Serializable. If it is
        // neither, building the arguments throws instead of navigating.
        if (Parcelable::class.java.isAssignableFrom(NetworkProtocolUiModel::class.java)) {
            __result.putParcelable("protocol", this.protocol as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NetworkProtocolUiModel::class.java)) {
            __result.putSerializable("protocol", this.protocol as Serializable)
        } else {
            throw UnsupportedOperationException("${NetworkProtocolUiModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }

        return __result
    }
}
