/*
 * Describes the navigation action from serial-number claim to the add-nodes screen and carries
 * only the add-nodes context. The navigation component reads the action id and a bundle built from
 * the context, while equality, hashing and toString depend on that context alone.
 */
package ui.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galdenix.node.onboarding.ui.addnodes.AddNodesContextUiModel
import com.plumewifi.plume.R
import java.io.Serializable

class SerialNumberClaimFragmentToAddNodesFragment(
    val addNodesContext: AddNodesContextUiModel = AddNodesContextUiModel.ONBOARDING
) : NavDirections {
    override val actionId: Int = R.id.serialNumberClaimFragment_to_addNodesFragment

    override val arguments: Bundle
        get() {
            // A new Bundle is built on every read of arguments, so changing a returned bundle does
            // not affect later reads.
            val bundle = Bundle()
            // Parcelable is tried before Serializable; if the type is neither, the bundle is
            // returned empty with no key written.
            if (Parcelable::class.java.isAssignableFrom(AddNodesContextUiModel::class.java)) {
                bundle.putParcelable("addNodesContext", addNodesContext as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AddNodesContextUiModel::class.java)) {
                bundle.putSerializable("addNodesContext", addNodesContext as Serializable)
            }
            return bundle
        }

    override fun toString(): String {
        return buildString {
            append("SerialNumberClaimFragmentToAddNodesFragment(addNodesContext=")
            append(addNodesContext)
            append(')')
        }
    }

    override fun hashCode(): Int {
        // The hash is the context's own hash, which keeps it consistent with equals comparing only
        // that field.
        return addNodesContext.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SerialNumberClaimFragmentToAddNodesFragment) return false
        if (addNodesContext != other.addNodesContext) return false
        return true
    }
}
