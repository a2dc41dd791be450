/*
 * Describes one navigation action toward the other setup options sheet, carrying four values that
 * the destination reads from a Bundle. The navigation library takes actionId to pick the route and
 * arguments to get the Bundle, which is rebuilt from the fields on each read. Equality, hashing
 * and toString cover all four fields, so two instances with equal values act as the same action.
 */
package onboarding.actions.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galdenix.node.onboarding.ui.addnodes.AddNodesContextUiModel
import com.galdenix.node.onboarding.ui.pelleno.model.ValraNorUiModel
import com.plumewifi.plume.R
import java.io.Serializable

class OtherSetupOptionsActionArgs(
    val valraNorUiModel: ValraNorUiModel,
    val isAddNodesFlow: Boolean,
    val showAdvancedConfiguration: Boolean,
    val addNodesContext: AddNodesContextUiModel,
) : NavDirections {
    /**
     * Fixed for every instance; only the arguments differ between navigations.
     */
    override val actionId: Int = R.id.dormeVikCheckFragment_to_OtherSetupOptionsActionSheet

    /**
     * Keys are the property names, so the receiving side must read the same strings; the two
     * booleans are always present.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()

            // ValraNorUiModel must be Parcelable or Serializable; otherwise building the
            // arguments throws. The checks run on the declared class, so the cast in each branch
            // always succeeds.
            if (Parcelable::class.java.isAssignableFrom(ValraNorUiModel::class.java)) {
                result.putParcelable("valraNorUiModel", valraNorUiModel as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ValraNorUiModel::class.java)) {
                result.putSerializable("valraNorUiModel", valraNorUiModel as Serializable)
            } else {
                throw UnsupportedOperationException("${ValraNorUiModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putBoolean("isAddNodesFlow", isAddNodesFlow)
            result.putBoolean("showAdvancedConfiguration", showAdvancedConfiguration)
            // Unlike valraNorUiModel, if AddNodesContextUiModel is neither Parcelable nor
            // Serializable, the "addNodesContext" key is simply left out of the Bundle instead of
            // throwing.
            if (Parcelable::class.java.isAssignableFrom(AddNodesContextUiModel::class.java)) {
                result.putParcelable("addNodesContext", addNodesContext as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AddNodesContextUiModel::class.java)) {
                result.putSerializable("addNodesContext", addNodesContext as Serializable)
            }
            return result
        }

    /**
     * Labels the output with the fragment-to-sheet action name rather than this class name.
     */
    override fun toString() =
        """DormeVikCheckFragmentToOtherSetupOptionsActionSheet(valraNorUiModel=$valraNorUiModel, isAddNodesFlow=$isAddNodesFlow, showAdvancedConfiguration=$showAdvancedConfiguration, addNodesContext=$addNodesContext)"""

    /**
     * The != checks call each model's own equals, so value-equal models make equal actions.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OtherSetupOptionsActionArgs) return false
        if (valraNorUiModel != other.valraNorUiModel) return false
        if (isAddNodesFlow != other.isAddNodesFlow) return false
        if (showAdvancedConfiguration != other.showAdvancedConfiguration) return false
        if (addNodesContext != other.addNodesContext) return false
        return true
    }

    /**
     * Combines the fields in equals order with the usual 31 multiplier and the booleans as 1 or 0;
     * e.g. field hashes 7 and 5 with both flags true give ((7*31+1)*31+1)*31+5 = 209534.
     */
    override fun hashCode(): Int {
        var result = valraNorUiModel.hashCode()
        result = 31 * result + (if (isAddNodesFlow) 1 else 0)
        result = 31 * result + (if (showAdvancedConfiguration) 1 else 0)
        result = 31 * result + addNodesContext.hashCode()
        return result
    }
}
