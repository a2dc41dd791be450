/*
 * Holds the one required navigation argument, a ModifyFreezeUiModel, and rebuilds it from a
 * Bundle. It throws when the key is missing, when the value is null, or when the model type is
 * neither Parcelable nor Serializable.
 */
package app.freeze.actionsheet

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galdenix.wifi.ui.freeze.actionsheet.model.ModifyFreezeUiModel
import java.io.Serializable

data class ModifyFreezeActionSheetArgs(
    val modifyFreezeUiModel: ModifyFreezeUiModel
) : NavArgs {

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        fun fromBundle(bundle: Bundle): ModifyFreezeActionSheetArgs {
            // The class loader is set first so that reading the model back out of the bundle can
            // find its class.
            bundle.setClassLoader(ModifyFreezeActionSheetArgs::class.java.classLoader)
            val __modifyFreezeUiModel: ModifyFreezeUiModel?
            if (bundle.containsKey("modifyFreezeUiModel")) {
                // The check is on the declared class, not on the stored value, so every bundle
                // that has the key passes it or fails it the same way.
                if (Parcelable::class.java.isAssignableFrom(ModifyFreezeUiModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(ModifyFreezeUiModel::class.java)
                ) {
                    __modifyFreezeUiModel = bundle.get("modifyFreezeUiModel") as ModifyFreezeUiModel?
                } else {
                    throw UnsupportedOperationException(
                        ModifyFreezeUiModel::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A key that is present but holds null still fails, because the field is non-null.
                if (__modifyFreezeUiModel == null) {
                    throw IllegalArgumentException("Argument \"modifyFreezeUiModel\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"modifyFreezeUiModel\" is missing and does not have an" +
                        " android:defaultValue")
            }
            return ModifyFreezeActionSheetArgs(__modifyFreezeUiModel)
        }
    }
}
