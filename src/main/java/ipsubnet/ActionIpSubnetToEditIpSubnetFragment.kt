/*
 * Navigation action that pairs a destination action id with a Bundle carrying the selected subnet
 * type under the key "subnetType", the same key EditIpSubnetFragmentArgs.fromBundle reads back.
 */
package ipsubnet

import android.os.Bundle
import android.os.Parcelable
import app.navigation6.ArgumentsProvider
import com.galdenix.wifi.ui.settings.ipsubnet.model.SubnetTypeUiModel
import com.plumewifi.plume.R
import java.io.Serializable

data class ActionIpSubnetToEditIpSubnetFragment(
    val subnetType: SubnetTypeUiModel
) : ArgumentsProvider {

    override fun getId() = R.id.action_ipSubnet_to_editIpSubnetFragment

    override fun getArguments(): Bundle {
            val result = Bundle()
            // The check inspects the model class, not the value, so every call takes the same
            // branch; Parcelable is preferred when the class implements both interfaces.
            if (Parcelable::class.java.isAssignableFrom(SubnetTypeUiModel::class.java)) {
                result.putParcelable("subnetType", subnetType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SubnetTypeUiModel::class.java)) {
                result.putSerializable("subnetType", subnetType as Serializable)
            } else {
                // Reached only when SubnetTypeUiModel implements neither Parcelable nor
                // Serializable.
                throw UnsupportedOperationException("${SubnetTypeUiModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
