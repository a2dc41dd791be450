/*
 * Describes the navigation action from the ValraNor action sheet to the serial number claim
 * screen. It carries the add-nodes context and two flags, with the same defaults as the QR code
 * direction but without canClaimMultipleNodes.
 */
package valranor.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galdenix.node.onboarding.ui.addnodes.AddNodesContextUiModel
import com.plumewifi.plume.R
import java.io.Serializable

data class ValraNorActionSheetToSerialNumberClaimFragment(
    val addNodesContext: AddNodesContextUiModel = AddNodesContextUiModel.ONBOARDING,
    val isAddNodesFlow: Boolean = false,
    val showAdvancedConfiguration: Boolean = true
) : NavDirections {

    override val actionId: Int = R.id.valraNorActionSheet_to_serialNumberClaimFragment

    /**
     * Builds a new Bundle on each read. The keys match the field names, so the receiving screen
     * must use these same strings.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable takes precedence over Serializable when the class implements both. If it
            // implements neither, the addNodesContext key is left out while the two booleans are
            // still written.
            when {
                Parcelable::class.java.isAssignableFrom(AddNodesContextUiModel::class.java) -> {
                    val __addNodesContext = addNodesContext as Parcelable
                    result.putParcelable("addNodesContext", __addNodesContext)
                }
                Serializable::class.java.isAssignableFrom(AddNodesContextUiModel::class.java) -> {
                    val __addNodesContext = addNodesContext as Serializable
                    result.putSerializable("addNodesContext", __addNodesContext)
                }
            }
            result.putBoolean("isAddNodesFlow", isAddNodesFlow)
            result.putBoolean("showAdvancedConfiguration", showAdvancedConfiguration)
            return result
        }
}
