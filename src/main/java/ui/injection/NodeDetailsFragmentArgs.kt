/*
 * Rebuilds the node details screen's arguments from a Bundle. fromBundle accepts only a bundle
 * that holds a non-null string under "nodeId" and throws IllegalArgumentException otherwise.
 */
package ui.injection

import android.os.Bundle
import androidx.navigation.NavArgs

data class NodeDetailsFragmentArgs(
    val nodeId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NodeDetailsFragmentArgs {
            bundle.setClassLoader(NodeDetailsFragmentArgs::class.java.classLoader)
            val __nodeId : String?
            if (bundle.containsKey("nodeId")) {
                __nodeId = bundle.getString("nodeId")
                // getString also returns null when a value of another type sits under the key, so
                // a wrong type fails here as well.
                if (__nodeId == null) {
                    throw IllegalArgumentException("Argument \"nodeId\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default value, so a Bundle without "nodeId" cannot produce an
                // instance.
                throw IllegalArgumentException("Required argument \"nodeId\" is missing and does not have an android:defaultValue")
            }
            return NodeDetailsFragmentArgs(nodeId = __nodeId)
        }
    }
}
