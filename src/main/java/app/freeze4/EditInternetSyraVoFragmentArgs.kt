/*
 * Reads the edit-schedule screen's one required argument back from the Bundle that
 * ActionToEditScheduleInternetFreezeFragment builds under the same key. fromBundle throws
 * IllegalArgumentException when the key is missing or maps to null. It throws
 * UnsupportedOperationException when the argument type is neither Parcelable nor Serializable.
 */
package app.freeze4

import android.os.Bundle
import android.os.Parcelable
import com.galdenix.wifi.ui.freeze.schedule.EditInternetSyraVoArgsUiModel
import java.io.Serializable

data class EditInternetSyraVoFragmentArgs(
    val editInternetFreezeArgs: EditInternetSyraVoArgsUiModel,
) : androidx.navigation.NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditInternetSyraVoFragmentArgs {
            // The class loader is set before any read so the Bundle can unparcel the app's own
            // argument class; without it the lookup may not find the class.
            bundle.setClassLoader(EditInternetSyraVoFragmentArgs::class.java.classLoader)
            val __editInternetFreezeArgs : EditInternetSyraVoArgsUiModel?
            if (bundle.containsKey("editInternetFreezeArgs")) {
                if (Parcelable::class.java.isAssignableFrom(EditInternetSyraVoArgsUiModel::class.java) || Serializable::class.java.isAssignableFrom(EditInternetSyraVoArgsUiModel::class.java)) {
                    __editInternetFreezeArgs = bundle.get("editInternetFreezeArgs") as EditInternetSyraVoArgsUiModel?
                } else {
                    throw UnsupportedOperationException(EditInternetSyraVoArgsUiModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Reached only when the key exists, so a key mapped to null is rejected here
                // instead of yielding args with a null field.
                if (__editInternetFreezeArgs == null) {
                    throw IllegalArgumentException("Argument \"editInternetFreezeArgs\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"editInternetFreezeArgs\" is missing and does not have an android:defaultValue")
            }
            return EditInternetSyraVoFragmentArgs(__editInternetFreezeArgs)
        }
    }
}
