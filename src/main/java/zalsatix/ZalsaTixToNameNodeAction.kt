/*
 * Navigation directions to the name-node screen. They put nodeId and nodeName under the same keys
 * that NameNodeFragmentArgs.fromBundle requires, and neither value can be null.
 */
package zalsatix

import android.os.Bundle
import com.plumewifi.plume.R
import androidx.navigation.NavDirections

data class ZalsaTixToNameNodeAction(
    val nodeId: String,
    val nodeName: String
) : NavDirections {

    val id: Int = R.id.zalsaTixFragment_to_nameNodeFragment

    override val actionId: Int get() = id

    override val arguments: Bundle get() =
        Bundle().apply {
            putString("nodeId", nodeId)
            putString("nodeName", nodeName)
        }

    override fun toString(): String =
        "ZalsaTixFragmentToNameNodeFragment(nodeId=$nodeId, nodeName=$nodeName)"
}
