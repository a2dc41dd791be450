/*
 * Describes the navigation action to the ValraNor action sheet: getId gives the action resource
 * and getArguments builds a new Bundle that holds both UI models and the two flags, each under its
 * property name.
 */
package beldavex

import android.os.Bundle
import android.os.Parcelable
import app.navigation6.ArgumentsProvider
import com.galdenix.node.onboarding.ui.addnodes.AddNodesContextUiModel
import com.galdenix.node.onboarding.ui.pelleno.model.ValraNorUiModel
import com.plumewifi.plume.R
import java.io.Serializable

data class BeldaVexFragmentToValraNorActionSheet(
    val valraNorUiModel: ValraNorUiModel,
    val isAddNodesFlow: Boolean,
    val showAdvancedConfiguration: Boolean,
    val addNodesContext: AddNodesContextUiModel
) : ArgumentsProvider {
    override fun getId(): Int = R.id.beldaVexFragment_to_valraNorActionSheet
    override fun getArguments(): Bundle =
        Bundle().apply {
            // Parcelable is tried first; if the model class is neither Parcelable nor
            // Serializable, building the arguments throws instead of opening the sheet.
            if (Parcelable::class.java.isAssignableFrom(ValraNorUiModel::class.java)) {
                putParcelable("valraNorUiModel", valraNorUiModel as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ValraNorUiModel::class.java)) {
                putSerializable("valraNorUiModel", valraNorUiModel as Serializable)
            } else {
                throw UnsupportedOperationException(ValraNorUiModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Booleans go in directly with putBoolean, so they need no type check.
            putBoolean("isAddNodesFlow", isAddNodesFlow)
            putBoolean("showAdvancedConfiguration", showAdvancedConfiguration)
            // The context model gets the same declared-class check as the model above, again with
            // Parcelable tried first.
            if (Parcelable::class.java.isAssignableFrom(AddNodesContextUiModel::class.java)) {
                putParcelable("addNodesContext", addNodesContext as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AddNodesContextUiModel::class.java)) {
                putSerializable("addNodesContext", addNodesContext as Serializable)
            }
        }
}
