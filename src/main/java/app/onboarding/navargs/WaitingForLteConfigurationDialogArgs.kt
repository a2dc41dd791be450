/*
 * Rebuilds the dialog's single required addNodeContext argument from a navigation Bundle and
 * throws an exception whenever that argument cannot be produced.
 */
package app.onboarding.navargs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galdenix.node.onboarding.ui.addnodes.AddNodesContextUiModel
import java.io.Serializable

data class WaitingForLteConfigurationDialogArgs(
    val addNodeContext : AddNodesContextUiModel
) : NavArgs {

    companion object {
               @JvmStatic fun fromBundle(bundle: Bundle): WaitingForLteConfigurationDialogArgs {
            val _bundle = bundle
            // The class loader is set before any read so that a Parcelable value can be
            // unmarshalled with this app's classes.
            _bundle.setClassLoader(WaitingForLteConfigurationDialogArgs::class.java.classLoader)
            if (_bundle.containsKey("addNodeContext")) {
                // The check looks at the model class, not the stored value, so a key that holds a
                // value of some other type fails the cast below with a ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(AddNodesContextUiModel::class.java) || Serializable::class.java.isAssignableFrom(AddNodesContextUiModel::class.java)) {
                    // A key that is present but mapped to null is rejected here rather than
                    // accepted into the non-null property.
                    val addNodeContext = _bundle.get("addNodeContext") as AddNodesContextUiModel? ?: throw IllegalArgumentException("Argument \"addNodeContext\" is marked as non-null but was passed a null value.")
                    return WaitingForLteConfigurationDialogArgs(addNodeContext)
                } else {
                    throw UnsupportedOperationException(AddNodesContextUiModel::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"addNodeContext\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
