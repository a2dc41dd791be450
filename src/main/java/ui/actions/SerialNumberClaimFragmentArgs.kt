/*
 * Holds the three navigation arguments of the serial-number claim screen and rebuilds them from a
 * Bundle, using defaults for missing keys. The defaults are an ONBOARDING context, false for the
 * add-nodes flag and true for advanced configuration, and they are the same in the constructor and
 * in fromBundle.
 */
package ui.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galdenix.node.onboarding.ui.addnodes.AddNodesContextUiModel
import java.io.Serializable

data class SerialNumberClaimFragmentArgs(
    val addNodesContext: AddNodesContextUiModel = AddNodesContextUiModel.ONBOARDING,
    val isAddNodesFlow: Boolean = false,
    val showAdvancedConfiguration: Boolean = true 
) : NavArgs {
    companion object {
        @kotlin.jvm.JvmStatic
        fun fromBundle(bundle: Bundle): SerialNumberClaimFragmentArgs {
            val addNodesContext: AddNodesContextUiModel
            // The class loader is set before any value is read so that a parcelable context can be
            // unmarshalled.
            bundle.setClassLoader(SerialNumberClaimFragmentArgs::class.java.classLoader)
            // A missing key yields ONBOARDING, but a present key holding null throws
            // IllegalArgumentException, so absence and an explicit null are handled differently.
            if (bundle.containsKey("addNodesContext")) {
                // If the context type implements neither Parcelable nor Serializable, a present
                // key throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(AddNodesContextUiModel::class.java) || Serializable::class.java.isAssignableFrom(
                        AddNodesContextUiModel::class.java
                    )
                ) {
                    addNodesContext = bundle.get("addNodesContext") as AddNodesContextUiModel?
                        ?: throw IllegalArgumentException("Argument \"addNodesContext\" is marked as non-null but was passed a null value.");
                } else {
                    throw UnsupportedOperationException(AddNodesContextUiModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                addNodesContext = AddNodesContextUiModel.ONBOARDING
            }
            return SerialNumberClaimFragmentArgs(
                addNodesContext,
                if (bundle.containsKey("isAddNodesFlow")) bundle.getBoolean("isAddNodesFlow") else false,
                if (bundle.containsKey("showAdvancedConfiguration")) bundle.getBoolean("showAdvancedConfiguration") else true
            );
        }
    }
}
