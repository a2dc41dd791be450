/*
 * Describes the navigation action from the ValraNor action sheet to the QR code claim screen. Its
 * four fields are packed into a Bundle under keys spelled exactly like the field names, and a
 * receiving screen must read those same keys.
 */
package valranor.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galdenix.node.onboarding.ui.addnodes.AddNodesContextUiModel
import com.plumewifi.plume.R
import java.io.Serializable

data class ValraNorActionSheetToQrCodeClaimFragment(
    val canClaimMultipleNodes: Boolean = false,
    val showAdvancedConfiguration: Boolean = true,
    val isAddNodesFlow: Boolean = false,
    val addNodesContext: AddNodesContextUiModel = AddNodesContextUiModel.ONBOARDING
) : NavDirections {

    /**
     * Resource id of the navigation action; NavController pairs it with arguments when navigating
     * with these directions.
     */
    override val actionId: Int = R.id.valraNorActionSheet_to_qrCodeClaimFragment

    /**
     * Builds a fresh Bundle on every read, so changes made to one returned bundle do not carry
     * over to the next.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("canClaimMultipleNodes", canClaimMultipleNodes)
            result.putBoolean("showAdvancedConfiguration", showAdvancedConfiguration)
            result.putBoolean("isAddNodesFlow", isAddNodesFlow)
            // Parcelable is tried before Serializable, so a class implementing both is written
            // with putParcelable. If the class implements neither, no addNodesContext key is
            // written at all.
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
            return result
        }
}
