/*
 * Navigation arguments holding one required NetworkProtocolUiModel. fromBundle rebuilds them from
 * a Bundle and throws when the key is missing, when the type can't be stored in a bundle, or when
 * the stored value is null.
 */
package ui.settings.callbacks

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galdenix.wifi.ui.settings.addeditportassignment.NetworkProtocolUiModel
import java.io.Serializable

data class NetworkProtocolSelectorFragmentArgs(
    @JvmField
    val protocol: NetworkProtocolUiModel
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NetworkProtocolSelectorFragmentArgs {
            // Setting the class loader first lets stored Parcelable values be unmarshalled with
            // this class's loader.
            bundle.classLoader = NetworkProtocolSelectorFragmentArgs::class.java.classLoader
            val protocol: NetworkProtocolUiModel? = if (bundle.containsKey("protocol")) {
                // This checks only the declared type, not the stored value. The cast below throws
                // ClassCastException if the key holds another type.
                if (Parcelable::class.java.isAssignableFrom(NetworkProtocolUiModel::class.java) || Serializable::class.java.isAssignableFrom(NetworkProtocolUiModel::class.java)) {
                    bundle.get("protocol") as NetworkProtocolUiModel?
                } else {
                    throw UnsupportedOperationException(NetworkProtocolUiModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"protocol\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but holds null fails here, because the property is non-null.
            if (protocol == null) {
                throw IllegalArgumentException("Argument \"protocol\" is marked as non-null but was passed a null value.")
            }
            return NetworkProtocolSelectorFragmentArgs(protocol = protocol)
        }
    }
}
