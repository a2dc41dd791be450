/*
 * Describes the navigation action from the claim screen to the add-nodes screen. getId gives the
 * action's resource id and getArguments packs the single context value into a Bundle.
 */
package jaltefen.navigation

import android.os.Bundle
import android.os.Parcelable
import app.navigation6.ArgumentsProvider
import com.galdenix.node.onboarding.ui.addnodes.AddNodesContextUiModel
import com.plumewifi.plume.R
import java.io.Serializable

data class ToAddNodesAction(
    val addNodesContext: AddNodesContextUiModel = AddNodesContextUiModel.ONBOARDING
) : ArgumentsProvider {
    override fun getId(): Int = R.id.qrCodeClaimFragment_to_addNodesFragment

    override fun getArguments(): Bundle {
        val outBundle = Bundle()
        // Parcelable is tried before Serializable. A type that is neither is skipped without
        // error, leaving the Bundle empty.
        if (Parcelable::class.java.isAssignableFrom(AddNodesContextUiModel::class.java)) {
            outBundle.putParcelable("addNodesContext", addNodesContext as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AddNodesContextUiModel::class.java)) {
            outBundle.putSerializable("addNodesContext", addNodesContext as Serializable)
        }
        return outBundle
    }

    override fun toString(): String =
        "QrCodeClaimFragmentToAddNodesFragment(addNodesContext=$addNodesContext)"
}
