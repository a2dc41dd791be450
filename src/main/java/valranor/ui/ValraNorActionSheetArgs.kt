/*
 * Holds the navigation arguments for the ValraNor action sheet and rebuilds them from a Bundle.
 * fromBundle requires valraNorUiModel. It fills the other three fields from the bundle only when
 * their keys are present, and otherwise keeps the constructor's defaults of false, true and
 * ONBOARDING.
 */
package valranor.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galdenix.node.onboarding.ui.addnodes.AddNodesContextUiModel
import com.galdenix.node.onboarding.ui.pelleno.model.ValraNorUiModel
import java.io.Serializable

data class ValraNorActionSheetArgs constructor(
    val valraNorUiModel: ValraNorUiModel,
    val isAddNodesFlow: Boolean = false,
    val showAdvancedConfiguration: Boolean = true,
    val addNodesContext: AddNodesContextUiModel = AddNodesContextUiModel.ONBOARDING
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ValraNorActionSheetArgs {
            // Sets the class loader before any value is read, so stored Parcelable or Serializable
            // objects can be resolved when the bundle is unpacked.
            bundle.setClassLoader(ValraNorActionSheetArgs::class.java.classLoader)
            if (!bundle.containsKey("valraNorUiModel")) {
                throw IllegalArgumentException("Required argument \"valraNorUiModel\" is missing and does not have an android:defaultValue")
            }
            // Checks the declared model class, not the stored value. It throws
            // UnsupportedOperationException when the class is neither Parcelable nor Serializable.
            if (!Parcelable::class.java.isAssignableFrom(ValraNorUiModel::class.java) && !Serializable::class.java.isAssignableFrom(ValraNorUiModel::class.java)) {
                throw UnsupportedOperationException(ValraNorUiModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A present key holding null throws IllegalArgumentException, so null never reaches
            // the constructor. A value of some other type fails the cast with ClassCastException
            // instead.
            val valraNorUiModel = bundle.get("valraNorUiModel") as ValraNorUiModel?
                ?: throw IllegalArgumentException("Argument \"valraNorUiModel\" is marked as non-null but was passed a null value.")
            // getBoolean is called only when the key exists. For example, a bundle holding only
            // valraNorUiModel yields (model, false, true, ONBOARDING).
            var isAddNodesFlow = false
            if (bundle.containsKey("isAddNodesFlow")) {
                isAddNodesFlow = bundle.getBoolean("isAddNodesFlow")
            }
            var showAdvancedConfiguration = true
            if (bundle.containsKey("showAdvancedConfiguration")) {
                showAdvancedConfiguration = bundle.getBoolean("showAdvancedConfiguration")
            }
            var addNodesContext = AddNodesContextUiModel.ONBOARDING
            // The type check and the null check run only when the key is present, so a bundle
            // without addNodesContext never throws here. A present key must hold a non-null value.
            if (bundle.containsKey("addNodesContext")) {
                if (!Parcelable::class.java.isAssignableFrom(AddNodesContextUiModel::class.java) && !Serializable::class.java.isAssignableFrom(AddNodesContextUiModel::class.java)) {
                    throw UnsupportedOperationException(AddNodesContextUiModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                addNodesContext = bundle.get("addNodesContext") as AddNodesContextUiModel?
                    ?: throw IllegalArgumentException("Argument \"addNodesContext\" is marked as non-null but was passed a null value.")
            }
            return ValraNorActionSheetArgs(valraNorUiModel, isAddNodesFlow, showAdvancedConfiguration, addNodesContext)
        }
    }
}
