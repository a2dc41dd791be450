/*
 * Holds the single required navigation argument of the enablement fragment and rebuilds it from a
 * Bundle. fromBundle throws IllegalArgumentException when the key is missing or holds null. It
 * throws UnsupportedOperationException when the argument type is neither Parcelable nor
 * Serializable.
 */
package callafen

import android.os.Bundle
import android.os.Parcelable
import com.galdenix.node.onboarding.ui.systemfeatures.model.BluetoothAndLocationServicesEnablementTypeUiModel
import java.io.Serializable
import androidx.navigation.NavArgs

data class BluetoothAndLocationServicesEnablementFragmentArgs(
    val type: BluetoothAndLocationServicesEnablementTypeUiModel
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BluetoothAndLocationServicesEnablementFragmentArgs {
            // Set before reading, so that Parcelable values stored in the bundle can be
            // unmarshalled with this app's classes.
            bundle.setClassLoader(BluetoothAndLocationServicesEnablementFragmentArgs::class.java.classLoader)
            val type: BluetoothAndLocationServicesEnablementTypeUiModel = if (bundle.containsKey("type")) {
                // Tests the declared class rather than the stored value, so the outcome is the
                // same on every call.
                if (Parcelable::class.java.isAssignableFrom(BluetoothAndLocationServicesEnablementTypeUiModel::class.java) || Serializable::class.java.isAssignableFrom(
                        BluetoothAndLocationServicesEnablementTypeUiModel::class.java
                    )
                ) {
                    // The key is known to exist, so a null here means an explicit null was stored.
                    bundle.get("type") as BluetoothAndLocationServicesEnablementTypeUiModel?
                        ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(
                        BluetoothAndLocationServicesEnablementTypeUiModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            return BluetoothAndLocationServicesEnablementFragmentArgs(type)
        }
    }
}
