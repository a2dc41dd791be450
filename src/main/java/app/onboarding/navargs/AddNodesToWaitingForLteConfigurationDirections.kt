/*
 * Describes the navigation action from the add-nodes screen to the dialog that waits for LTE
 * configuration, passing one required add-nodes context.
 */
package app.onboarding.navargs

import android.os.Bundle
import android.os.Parcelable
import app.navigation6.ArgumentsProvider
import com.galdenix.node.onboarding.ui.addnodes.AddNodesContextUiModel
import com.plumewifi.plume.R
import java.io.Serializable

data class AddNodesToWaitingForLteConfigurationDirections(val addNodeContext: AddNodesContextUiModel) :
    ArgumentsProvider {

    override fun getId() = R.id.action_addNodesFragment_to_waitingForLteConfigurationDialog

    override fun getArguments() = Bundle().apply {
        // The receiving side must read the key addNodeContext, written without the s used by the
        // other classes here. A context type that is neither Parcelable nor Serializable throws
        // UnsupportedOperationException instead of being dropped.
        if (Parcelable::class.java.isAssignableFrom(AddNodesContextUiModel::class.java)) {
            putParcelable("addNodeContext", addNodeContext as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AddNodesContextUiModel::class.java)) {
            putSerializable("addNodeContext", addNodeContext as Serializable)
        } else {
            throw UnsupportedOperationException(AddNodesContextUiModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    override fun toString() = "ActionAddNodesFragmentToWaitingForLteConfigurationDialog(addNodeContext=$addNodeContext)"
}
