/*
 * Describes the navigation action from serial-number claim to the ValraNor action sheet and
 * carries the model, two flags and the add-nodes context. Each read of arguments writes all four
 * values into a new Bundle, and equals, hashCode and toString cover the same four fields in
 * declaration order.
 */
package ui.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galdenix.node.onboarding.ui.addnodes.AddNodesContextUiModel
import com.galdenix.node.onboarding.ui.pelleno.model.ValraNorUiModel
import com.plumewifi.plume.R
import java.io.Serializable

class SerialNumberClaimFragmentToValraNorActionSheet(
    val valraNorUiModel: ValraNorUiModel,
    val isAddNodesFlow: Boolean,
    val showAdvancedConfiguration: Boolean,
    val addNodesContext: AddNodesContextUiModel
) : NavDirections {
    override val actionId: Int = R.id.serialNumberClaimFragment_to_valraNorActionSheet

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // The model must be Parcelable or Serializable; otherwise reading arguments throws
            // UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(ValraNorUiModel::class.java)) {
                bundle.putParcelable("valraNorUiModel", valraNorUiModel as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ValraNorUiModel::class.java)) {
                bundle.putSerializable("valraNorUiModel", valraNorUiModel as Serializable)
            } else {
                throw UnsupportedOperationException(ValraNorUiModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Both flags are always written, so the receiving side finds the keys present even
            // when the values are false.
            bundle.putBoolean("isAddNodesFlow", isAddNodesFlow)
            bundle.putBoolean("showAdvancedConfiguration", showAdvancedConfiguration)
            // Unlike valraNorUiModel, an unsupported context type is skipped without error.
            if (Parcelable::class.java.isAssignableFrom(AddNodesContextUiModel::class.java)) {
                bundle.putParcelable("addNodesContext", addNodesContext as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AddNodesContextUiModel::class.java)) {
                bundle.putSerializable("addNodesContext", addNodesContext as Serializable)
            }
            return bundle
        }

    override fun toString(): String {
        return buildString {
            append("SerialNumberClaimFragmentToValraNorActionSheet(valraNorUiModel=")
            append(valraNorUiModel)
            append(", isAddNodesFlow=")
            append(isAddNodesFlow)
            append(", showAdvancedConfiguration=")
            append(showAdvancedConfiguration)
            append(", addNodesContext=")
            append(addNodesContext)
            append(')')
        }
    }

    override fun hashCode(): Int {
        var result = valraNorUiModel.hashCode()
        // The fields are combined with a factor of 31 and booleans count as 1 or 0. With a model
        // hash of 2, flags true and false, and a context hash of 5: 2*31+1=63, 63*31+0=1953,
        // 1953*31+5=60548. Large values wrap around on Int overflow without error.
        result = 31 * result + (if (isAddNodesFlow) 1 else 0)
        result = 31 * result + (if (showAdvancedConfiguration) 1 else 0)
        result = 31 * result + addNodesContext.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (this === other) return true
        if (other !is SerialNumberClaimFragmentToValraNorActionSheet) return false
        if (valraNorUiModel != other.valraNorUiModel) return false
        if (isAddNodesFlow != other.isAddNodesFlow) return false
        if (showAdvancedConfiguration != other.showAdvancedConfiguration) return false
        if (addNodesContext != other.addNodesContext) return false
        return true
    }
}
