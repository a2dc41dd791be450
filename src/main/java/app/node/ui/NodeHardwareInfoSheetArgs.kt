/*
 * Navigation arguments for the node hardware info sheet, rebuilt from a Bundle that must hold a
 * non-null nodeId string.
 */
package app.node.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class NodeHardwareInfoSheetArgs(val nodeId: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NodeHardwareInfoSheetArgs {
            // The loader is set before any read, so parcelled values in the bundle are
            // unmarshalled with this class's loader.
            bundle.setClassLoader(NodeHardwareInfoSheetArgs::class.java.classLoader)
            // A missing key fails here with IllegalArgumentException, while a key that is present
            // but holds null fails at requireNotNull below.
            require(bundle.containsKey("nodeId")) {
                "Required argument \"nodeId\" is missing and does not have an android:defaultValue"
            }
            return NodeHardwareInfoSheetArgs(
                requireNotNull(
                    bundle.getString("nodeId")
                ) { "Argument \"nodeId\" is marked as non-null but was passed a null value." })
        }
    }
}
