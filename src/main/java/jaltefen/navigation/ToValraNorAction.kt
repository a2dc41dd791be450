/*
 * Describes the action from the claim screen to the ValraNor sheet. All four values are required,
 * and getArguments writes each under a key equal to its property name.
 */
package jaltefen.navigation

import android.os.Bundle
import android.os.Parcelable
import app.navigation6.ArgumentsProvider
import com.galdenix.node.onboarding.ui.addnodes.AddNodesContextUiModel
import com.galdenix.node.onboarding.ui.pelleno.model.ValraNorUiModel
import com.plumewifi.plume.R
import java.io.Serializable

data class ToValraNorAction(
    val valraNorUiModel: ValraNorUiModel,
    val isAddNodesFlow: Boolean,
    val showAdvancedConfiguration: Boolean,
    val addNodesContext: AddNodesContextUiModel
) : ArgumentsProvider {
    override fun getId(): Int = R.id.qrCodeClaimFragment_to_valraNorActionSheet

    override fun getArguments(): Bundle {
        val outBundle = Bundle()
        // Parcelable wins when a type implements both. Unlike addNodesContext below, a model type
        // that is neither makes getArguments throw instead of being left out.
        if (Parcelable::class.java.isAssignableFrom(ValraNorUiModel::class.java)) {
            outBundle.putParcelable("valraNorUiModel", valraNorUiModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ValraNorUiModel::class.java)) {
            outBundle.putSerializable("valraNorUiModel", valraNorUiModel as Serializable)
        } else {
            throw UnsupportedOperationException(ValraNorUiModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Both flags are always written, so a reader checking containsKey finds them and never
        // uses its own defaults.
        outBundle.putBoolean("isAddNodesFlow", isAddNodesFlow)
        outBundle.putBoolean("showAdvancedConfiguration", showAdvancedConfiguration)
        // An unsupported context type is skipped silently, so the reader then falls back to its
        // default context.
        if (Parcelable::class.java.isAssignableFrom(AddNodesContextUiModel::class.java)) {
            outBundle.putParcelable("addNodesContext", addNodesContext as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AddNodesContextUiModel::class.java)) {
            outBundle.putSerializable("addNodesContext", addNodesContext as Serializable)
        }
        return outBundle
    }

    /**
     * The text names the navigation route rather than this class.
     */
    override fun toString(): String =
        "QrCodeClaimFragmentToValraNorActionSheet(valraNorUiModel=$valraNorUiModel, " +
            "isAddNodesFlow=$isAddNodesFlow, showAdvancedConfiguration=$showAdvancedConfiguration, " +
            "addNodesContext=$addNodesContext)"
}
