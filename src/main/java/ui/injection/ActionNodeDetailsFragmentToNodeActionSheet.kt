/*
 * Builds the argument Bundle for the node action sheet action. It holds the node id and four role
 * or capability flags, each under a key equal to its property name, and getId returns the matching
 * action id.
 */
package ui.injection

import android.os.Bundle
import app.navigation6.ArgumentsProvider
import com.plumewifi.plume.R

data class ActionNodeDetailsFragmentToNodeActionSheet(
    val nodeId: String,
    val isGateway: Boolean,
    val isResidentialGateway: Boolean,
    val supportsEthernetPortEnablement: Boolean,
    val supportsNodeRemoval: Boolean
) : ArgumentsProvider {
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("nodeId", this.nodeId)
        // The flags are stored as primitive booleans, so every key is present in the Bundle even
        // when its value is false.
        result.putBoolean("isGateway", this.isGateway)
        result.putBoolean("isResidentialGateway", this.isResidentialGateway)
        result.putBoolean("supportsEthernetPortEnablement", this.supportsEthernetPortEnablement)
        result.putBoolean("supportsNodeRemoval", this.supportsNodeRemoval)
        return result
    }

    override fun getId(): Int = R.id.action_nodeDetailsFragment_to_nodeActionSheet
}
