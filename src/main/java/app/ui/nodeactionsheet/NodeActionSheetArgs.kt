/*
 * Holds the arguments for the node action sheet and rebuilds them from a navigation Bundle.
 * fromBundle needs a non-null nodeId, uses false for each missing boolean flag and null for a
 * missing port mode, then builds the object from those values.
 */
package app.ui.nodeactionsheet

import android.os.Bundle
import android.os.Parcelable
import com.galdenix.wifi.ui.node.model.NodeEthernetPortModeUiModel
import java.io.Serializable
import androidx.navigation.NavArgs

data class NodeActionSheetArgs(
    val nodeId: String,
    val isGateway: Boolean,
    val isResidentialGateway: Boolean,
    val nodeEthernetPortMode: NodeEthernetPortModeUiModel?,
    val supportsEthernetPortEnablement: Boolean,
    val supportsNodeRemoval: Boolean,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NodeActionSheetArgs {
            // The class loader is set before any read so that Parcelable values in the bundle can
            // be unpacked with this app's classes.
            bundle.setClassLoader(NodeActionSheetArgs::class.java.classLoader)
            // A missing key fails here with IllegalArgumentException, while a key present with a
            // null value passes and is caught by the next require.
            require(bundle.containsKey("nodeId")) {
                "Required argument \"nodeId\" is missing and does not have an android:defaultValue"
            }
            val _arg_nodeId: String? = bundle.getString("nodeId")
            require(_arg_nodeId != null) {
                "Argument \"nodeId\" is marked as non-null but was passed a null value."
            }
            // Each flag falls back to false when its key is absent; for example, a bundle holding
            // only nodeId gives false for all four flags.
            val _arg_isGateway: Boolean = if (bundle.containsKey("isGateway")) {
                bundle.getBoolean("isGateway")
            } else {
                false
            }
            val _arg_isResidentialGateway: Boolean = if (bundle.containsKey("isResidentialGateway")) {
                bundle.getBoolean("isResidentialGateway")
            } else {
                false
            }
            val _arg_nodeEthernetPortMode: NodeEthernetPortModeUiModel?
            if (bundle.containsKey("nodeEthernetPortMode")) {
                // This type check runs whenever the key is present, so a port-mode type that is
                // neither Parcelable nor Serializable throws UnsupportedOperationException even if
                // the stored value is null.
                if (Parcelable::class.java.isAssignableFrom(NodeEthernetPortModeUiModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(NodeEthernetPortModeUiModel::class.java)) {
                    // A stored null becomes null, and a stored value of another type makes the
                    // cast throw ClassCastException.
                    _arg_nodeEthernetPortMode = bundle.get("nodeEthernetPortMode") as NodeEthernetPortModeUiModel?
                } else {
                    throw UnsupportedOperationException(NodeEthernetPortModeUiModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                _arg_nodeEthernetPortMode = null
            }
            val _arg_supportsEthernetPortEnablement: Boolean = if (bundle.containsKey("supportsEthernetPortEnablement")) {
                bundle.getBoolean("supportsEthernetPortEnablement")
            } else {
                false
            }
            val _arg_supportsNodeRemoval: Boolean = if (bundle.containsKey("supportsNodeRemoval")) {
                bundle.getBoolean("supportsNodeRemoval")
            } else {
                false
            }
            // The arguments are positional, so their order must match the constructor's parameter
            // list.
            return NodeActionSheetArgs(_arg_nodeId, _arg_isGateway, _arg_isResidentialGateway,
                    _arg_nodeEthernetPortMode, _arg_supportsEthernetPortEnablement, _arg_supportsNodeRemoval)
        }
    }
}
