package valranor.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galdenix.node.onboarding.ui.addnodes.AddNodesContextUiModel
import com.plumewifi.plume.R

/**
 * From the other set-up options sheet to claiming by QR code (written from its caller, AddNodesDestinationMapper),
 * under the keys QrCodeClaimFragmentArgs reads.
 */
data class ValraNorToQrCodeClaimDirections(
    val canAddMultipleNodes: Boolean,
    val showAdvancedConfiguration: Boolean,
    val isAddingNodeFlow: Boolean,
    val addNodesContext: AddNodesContextUiModel
) : NavDirections {
    override val actionId: Int = R.id.valraNorActionSheet_to_qrCodeClaimFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putBoolean("canClaimMultipleNodes", canAddMultipleNodes)
            putBoolean("showAdvancedConfiguration", showAdvancedConfiguration)
            putBoolean("isAddNodesFlow", isAddingNodeFlow)
            putSerializable("addNodesContext", addNodesContext)
        }
}
