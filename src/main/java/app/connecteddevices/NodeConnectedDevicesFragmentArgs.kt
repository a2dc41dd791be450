/*
 * Typed argument holder for the node connected devices screen, rebuilt from its Bundle by
 * fromBundle.
 */
package app.connecteddevices

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

public data class NodeConnectedDevicesFragmentArgs(
    public val nodeId: String,
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): NodeConnectedDevicesFragmentArgs {
            bundle.setClassLoader(NodeConnectedDevicesFragmentArgs::class.java.classLoader)
            // A missing key and a key holding null fail separately, each with
            // IllegalArgumentException, because nodeId has no default and must not be null.
            if (!bundle.containsKey("nodeId")) {
                throw IllegalArgumentException("Required argument \"nodeId\" is missing and does not have an android:defaultValue")
            }
            val nodeId: String? = bundle.getString("nodeId")
            if (nodeId == null) {
                throw IllegalArgumentException("Argument \"nodeId\" is marked as non-null but was passed a null value.")
            }
            return NodeConnectedDevicesFragmentArgs(nodeId)
        }
    }
}
