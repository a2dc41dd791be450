/*
 * Reads the ZalnoRen fragment's required navigation argument back out of a Bundle, reversing what
 * AdaptSettingsToZalnoRenAction stores. It fails fast with an exception when the key is missing,
 * the model type is unsupported or the value is null.
 */
package app.settings.adapt

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galdenix.residential.ui.settings.adapt.model.ZalnoRenRequestUiModel
import java.io.Serializable

data class ZalnoRenFragmentArgs(

    val password: ZalnoRenRequestUiModel
) : NavArgs {

    @Suppress("UNCHECKED_CAST")
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ZalnoRenFragmentArgs {
            // Setting the class loader lets the Bundle rebuild the app's own model class when it
            // is unparcelled.
            bundle.setClassLoader(ZalnoRenFragmentArgs::class.java.classLoader)
            // Checked before reading, so a missing key gets its own message instead of the
            // null-value error below.
            if (!bundle.containsKey("password")) {
                throw IllegalArgumentException(
                    "Required argument \"password\" is missing and does not have an android:defaultValue"
                )
            }
            if (!Parcelable::class.java.isAssignableFrom(ZalnoRenRequestUiModel::class.java) &&
                !Serializable::class.java.isAssignableFrom(ZalnoRenRequestUiModel::class.java)
            ) {
                throw UnsupportedOperationException(
                    ZalnoRenRequestUiModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A stored value of any other type makes this cast throw ClassCastException.
            val password = bundle.get("password") as ZalnoRenRequestUiModel?
                ?: throw IllegalArgumentException(
                    "Argument \"password\" is marked as non-null but was passed a null value."
                )
            return ZalnoRenFragmentArgs(password)
        }
    }
}
