/*
 * Rebuilds the add-nodes screen's single argument from a navigation Bundle, and falls back to the
 * ONBOARDING context when the key is absent.
 */
package app.onboarding.navargs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galdenix.node.onboarding.ui.addnodes.AddNodesContextUiModel
import java.io.Serializable

data class AddNodesFragmentArgs(
    val addNodesContext: AddNodesContextUiModel = AddNodesContextUiModel.ONBOARDING
) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): AddNodesFragmentArgs {
            // The class loader is set first so that the Bundle can unmarshal a Parcelable or
            // Serializable context object whose class belongs to this app.
            bundle.setClassLoader(AddNodesFragmentArgs::class.java.classLoader)
            val __addNodesContext: AddNodesContextUiModel?
            if (bundle.containsKey("addNodesContext")) {
                // The type check runs only when the key exists. A type that is neither Parcelable
                // nor Serializable throws instead of being read.
                if (Parcelable::class.java.isAssignableFrom(AddNodesContextUiModel::class.java) || Serializable::class.java.isAssignableFrom(
                        AddNodesContextUiModel::class.java
                    )
                ) {
                    __addNodesContext = bundle.get("addNodesContext") as AddNodesContextUiModel?
                } else {
                    throw UnsupportedOperationException(
                        AddNodesContextUiModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A key that is present but holds null is an error, unlike a missing key, which
                // gets the ONBOARDING default below.
                if (__addNodesContext == null) {
                    throw IllegalArgumentException("Argument \"addNodesContext\" is marked as non-null but was passed a null value.")
                }
            } else {
                __addNodesContext = AddNodesContextUiModel.ONBOARDING
            }
            return AddNodesFragmentArgs(__addNodesContext)
        }
    }

    override fun toString() = "AddNodesFragmentArgs(addNodesContext=$addNodesContext)"
}
