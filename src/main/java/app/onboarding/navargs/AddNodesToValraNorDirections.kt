/*
 * Describes the navigation action from the add-nodes screen to the ValraNor action sheet, bundling
 * a ValraNorUiModel, two flags and the add-nodes context. None of the four values has a default,
 * so callers must supply each one. getArguments builds a new Bundle on every call.
 */
package app.onboarding.navargs

import android.os.Bundle
import android.os.Parcelable
import app.navigation6.ArgumentsProvider
import com.galdenix.node.onboarding.ui.addnodes.AddNodesContextUiModel
import com.galdenix.node.onboarding.ui.pelleno.model.ValraNorUiModel
import com.plumewifi.plume.R
import java.io.Serializable

data class AddNodesToValraNorDirections(
    val valraNorUiModel: ValraNorUiModel,
    val isAddNodesFlow: Boolean,
    val showAdvancedConfiguration: Boolean,
    val addNodesContext: AddNodesContextUiModel
) : ArgumentsProvider {

    override fun getId() = R.id.action_addNodesFragment_to_valraNorActionSheet

    override fun getArguments() = Bundle().apply {
        putBoolean("isAddNodesFlow", isAddNodesFlow)
        // The ValraNor model must go into the Bundle. It is written as Parcelable, otherwise as
        // Serializable, and any other type makes getArguments throw UnsupportedOperationException
        // before showAdvancedConfiguration and addNodesContext are added.
        if (Parcelable::class.java.isAssignableFrom(ValraNorUiModel::class.java)) {
            putParcelable("valraNorUiModel", valraNorUiModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ValraNorUiModel::class.java)) {
            putSerializable("valraNorUiModel", valraNorUiModel as Serializable)
        } else {
            throw UnsupportedOperationException(ValraNorUiModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        putBoolean("showAdvancedConfiguration", showAdvancedConfiguration)
        // Unlike valraNorUiModel above, a context type that is neither Parcelable nor
        // Serializable is skipped without an error, and the key is left out.
        if (Parcelable::class.java.isAssignableFrom(AddNodesContextUiModel::class.java)) {
            putParcelable("addNodesContext", addNodesContext as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AddNodesContextUiModel::class.java)) {
            putSerializable("addNodesContext", addNodesContext as Serializable)
        }
    }

    /**
     * The label in toString is the action name, not this class name.
     */
    override fun toString() =
        "ActionAddNodesFragmentToValraNorActionSheet(valraNorUiModel=$valraNorUiModel, isAddNodesFlow=$isAddNodesFlow, showAdvancedConfiguration=$showAdvancedConfiguration, addNodesContext=$addNodesContext)"
}
