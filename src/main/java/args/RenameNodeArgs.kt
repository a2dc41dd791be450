/*
 * Round-trips the node id through a navigation bundle under the key "nodeId". toBundle writes it,
 * and fromBundle requires it to be present and non-null.
 */
package args

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the rename pod screen: the id of the pod (node) to rename.
 */
data class RenameNodeArgs(
    val nodeId: String
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putString("nodeId", nodeId) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RenameNodeArgs {
            bundle.setClassLoader(RenameNodeArgs::class.java.classLoader)
            // The key's absence is checked before the null check, so an explicit null and a
            // missing key report different messages.
            require(bundle.containsKey("nodeId")) {
                "Required argument \"nodeId\" is missing and does not have an android:defaultValue"
            }
            val nodeId = requireNotNull(bundle.getString("nodeId")) {
                "Argument \"nodeId\" is marked as non-null but was passed a null value."
            }
            return RenameNodeArgs(nodeId)
        }
    }
}
