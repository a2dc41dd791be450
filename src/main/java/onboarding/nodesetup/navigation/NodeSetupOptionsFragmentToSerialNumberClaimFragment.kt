/*
 * Carries the navigation action from the node setup options screen to the serial number claim
 * screen, with three arguments. Reading arguments builds a new Bundle each time. equals and
 * hashCode cover the same three values in the order the constructor declares them.
 */
package onboarding.nodesetup.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galdenix.node.onboarding.ui.addnodes.AddNodesContextUiModel
import com.plumewifi.plume.R
import java.io.Serializable

/**
 * These are the same defaults as the QR code action: onboarding context, not the add-nodes flow,
 * and advanced configuration shown.
 */
class NodeSetupOptionsFragmentToSerialNumberClaimFragment(
    val addNodesContext: AddNodesContextUiModel = AddNodesContextUiModel.ONBOARDING,
    val isAddNodesFlow: Boolean = false,
    val showAdvancedConfiguration: Boolean = true
) : NavDirections {
    override val actionId: Int = R.id.nodeSetupOptionsFragment_to_serialNumberClaimFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The context is written as Parcelable when its type implements it, else as
            // Serializable, else left out. The two flags follow under their own names.
            if (Parcelable::class.java.isAssignableFrom(AddNodesContextUiModel::class.java)) {
                result.putParcelable("addNodesContext", this.addNodesContext as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AddNodesContextUiModel::class.java)) {
                result.putSerializable("addNodesContext", this.addNodesContext as Serializable)
            }
            result.putBoolean("isAddNodesFlow", this.isAddNodesFlow)
            result.putBoolean("showAdvancedConfiguration", this.showAdvancedConfiguration)
            return result
        }

    override fun toString(): String {
        return "NodeSetupOptionsFragmentToSerialNumberClaimFragment(addNodesContext=$addNodesContext" +
                ", isAddNodesFlow=$isAddNodesFlow" +
                ", showAdvancedConfiguration=$showAdvancedConfiguration)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NodeSetupOptionsFragmentToSerialNumberClaimFragment) return false
        if (addNodesContext != other.addNodesContext) return false
        if (isAddNodesFlow != other.isAddNodesFlow) return false
        if (showAdvancedConfiguration != other.showAdvancedConfiguration) return false
        return true
    }

    /**
     * Starts from the context's hash code h. With the default flags, false then true, this gives
     * 31*h and then 961*h+1.
     */
    override fun hashCode(): Int {
        var result = addNodesContext.hashCode()
        result = 31 * result + (if (isAddNodesFlow) 1 else 0)
        result = 31 * result + (if (showAdvancedConfiguration) 1 else 0)
        return result
    }
}
