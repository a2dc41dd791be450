/*
 * Carries the navigation action from the node setup options screen to the QR code claim screen,
 * with four arguments. The arguments getter builds a new Bundle on each read, under keys the
 * destination must read by the same names. equals and hashCode compare the same four values, so
 * two actions with equal arguments count as equal.
 */
package onboarding.nodesetup.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galdenix.node.onboarding.ui.addnodes.AddNodesContextUiModel
import com.plumewifi.plume.R
import java.io.Serializable

/**
 * Defaults apply when a caller omits an argument: single-node claim, advanced configuration shown,
 * not the add-nodes flow, and the onboarding context.
 */
class NodeSetupOptionsFragmentToQrCodeClaimFragment(
    val canClaimMultipleNodes: Boolean = false,
    val showAdvancedConfiguration: Boolean = true,
    val isAddNodesFlow: Boolean = false,
    val addNodesContext: AddNodesContextUiModel = AddNodesContextUiModel.ONBOARDING
) : NavDirections {
    override val actionId: Int = R.id.nodeSetupOptionsFragment_to_qrCodeClaimFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("canClaimMultipleNodes", this.canClaimMultipleNodes)
            result.putBoolean("showAdvancedConfiguration", this.showAdvancedConfiguration)
            result.putBoolean("isAddNodesFlow", this.isAddNodesFlow)
            // The context is stored as Parcelable when its type implements it, otherwise as
            // Serializable. If it implements neither, no addNodesContext entry is written.
            if (Parcelable::class.java.isAssignableFrom(AddNodesContextUiModel::class.java)) {
                result.putParcelable("addNodesContext", this.addNodesContext as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AddNodesContextUiModel::class.java)) {
                result.putSerializable("addNodesContext", this.addNodesContext as Serializable)
            }
            return result
        }

    override fun toString(): String {
        return "NodeSetupOptionsFragmentToQrCodeClaimFragment(canClaimMultipleNodes=$canClaimMultipleNodes" +
                ", showAdvancedConfiguration=$showAdvancedConfiguration" +
                ", isAddNodesFlow=$isAddNodesFlow" +
                ", addNodesContext=$addNodesContext)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NodeSetupOptionsFragmentToQrCodeClaimFragment) return false
        if (canClaimMultipleNodes != other.canClaimMultipleNodes) return false
        if (showAdvancedConfiguration != other.showAdvancedConfiguration) return false
        if (isAddNodesFlow != other.isAddNodesFlow) return false
        if (addNodesContext != other.addNodesContext) return false
        return true
    }

    /**
     * Folds the four values with the 31 multiplier. With all defaults the result goes 0, then 1,
     * then 31, then 961 plus the context's hash code.
     */
    override fun hashCode(): Int {
        var result = if (canClaimMultipleNodes) 1 else 0
        result = 31 * result + (if (showAdvancedConfiguration) 1 else 0)
        result = 31 * result + (if (isAddNodesFlow) 1 else 0)
        result = 31 * result + addNodesContext.hashCode()
        return result
    }
}
