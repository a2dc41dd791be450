/*
 * Rebuilds the switch screen's one required argument from a navigation bundle, throwing instead of
 * returning an object when the entry is missing, null or of a type a bundle cannot hold.
 */
package app.onboarding.nav

import android.os.Bundle
import android.os.Parcelable
import com.galdenix.node.onboarding.ui.switchtoroutermode.model.SwitchToBradeViaContextUiModel
import java.io.Serializable

data class SwitchToBradeViaFragmentArgs(
    val switchToBradeViaContext: SwitchToBradeViaContextUiModel
) : androidx.navigation.NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SwitchToBradeViaFragmentArgs {
            // Setting the class loader first lets the bundle unparcel the app's model class when
            // get is called below.
            bundle.setClassLoader(SwitchToBradeViaFragmentArgs::class.java.classLoader)
            val switchToBradeViaContext : SwitchToBradeViaContextUiModel?
            if (bundle.containsKey("switchToBradeViaContext")) {
                // The model type must be Parcelable or Serializable to be stored in a bundle at
                // all; if it is neither, the read is refused with UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(SwitchToBradeViaContextUiModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(SwitchToBradeViaContextUiModel::class.java)){
                    switchToBradeViaContext = bundle.get("switchToBradeViaContext") as SwitchToBradeViaContextUiModel?
                } else {
                    throw UnsupportedOperationException(SwitchToBradeViaContextUiModel::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null still fails, because the property is
                // non-null.
                if (switchToBradeViaContext == null) {
                    throw IllegalArgumentException("Argument \"switchToBradeViaContext\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                // No default value exists for this argument, so a bundle without the key cannot
                // produce an object.
                throw IllegalArgumentException("Required argument \"switchToBradeViaContext\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return SwitchToBradeViaFragmentArgs(switchToBradeViaContext)
        }
    }
}
