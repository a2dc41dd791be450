/*
 * Supplies the connected devices action id and a Bundle that carries the node id under the key
 * "nodeId".
 */
package ui.injection

import android.os.Bundle
import app.navigation6.ArgumentsProvider
import com.plumewifi.plume.R

data class NodeDetailsFragmentToNodeConnectedDevicesFragment(
    val nodeId: String
) : ArgumentsProvider {
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("nodeId", this.nodeId)
        return result
    }

    override fun getId(): Int = R.id.nodeDetailsFragment_to_nodeConnectedDevicesFragment
}
