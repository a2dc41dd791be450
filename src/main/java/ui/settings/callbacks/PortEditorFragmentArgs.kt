/*
 * Navigation arguments pairing a required PortNumberType with an optional port string. fromBundle
 * checks that the type key exists, that PortNumberType can be stored in a bundle, and that the
 * value isn't null.
 */
package ui.settings.callbacks

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galdenix.wifi.ui.settings.advancedsettings.model.PortNumberType
import java.io.Serializable

data class PortEditorFragmentArgs(
    @JvmField
    val portNumberType: PortNumberType,
    @JvmField
    val port: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PortEditorFragmentArgs {
            // The class loader is set before any read so that stored Parcelable values resolve
            // against this class's loader.
            bundle.classLoader = PortEditorFragmentArgs::class.java.classLoader
            val portNumberType: PortNumberType? = if (bundle.containsKey("portNumberType")) {
                if (Parcelable::class.java.isAssignableFrom(PortNumberType::class.java) || Serializable::class.java.isAssignableFrom(PortNumberType::class.java)) {
                    // The nullable cast throws ClassCastException if the key holds a value of
                    // another type.
                    bundle.get("portNumberType") as PortNumberType?
                } else {
                    throw UnsupportedOperationException(PortNumberType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"portNumberType\" is missing and does not have an android:defaultValue")
            }
            // A present key holding null is rejected, because portNumberType is non-null.
            if (portNumberType == null) {
                throw IllegalArgumentException("Argument \"portNumberType\" is marked as non-null but was passed a null value.")
            }
            // port gets none of those checks: a missing key gives null, and getString also returns
            // null when the stored value isn't a String.
            return PortEditorFragmentArgs(
                portNumberType = portNumberType,
                port = if (bundle.containsKey("port")) bundle.getString("port") else null
            )
        }
    }
}
