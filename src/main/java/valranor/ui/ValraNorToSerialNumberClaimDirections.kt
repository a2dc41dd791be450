package valranor.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galdenix.node.onboarding.ui.addnodes.AddNodesContextUiModel
import com.plumewifi.plume.R

/**
 * From the other set-up options sheet to claiming by serial number (written from its caller,
 * AddNodesDestinationMapper), under the keys SerialNumberClaimFragmentArgs reads.
 */
data class ValraNorToSerialNumberClaimDirections(
    val addNodesContext: AddNodesContextUiModel,
    val isAddingNodeFlow: Boolean,
    val showAdvancedConfiguration: Boolean
) : NavDirections {
    override val actionId: Int = R.id.valraNorActionSheet_to_serialNumberClaimFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putSerializable("addNodesContext", addNodesContext)
            putBoolean("isAddNodesFlow", isAddingNodeFlow)
            putBoolean("showAdvancedConfiguration", showAdvancedConfiguration)
        }
}
