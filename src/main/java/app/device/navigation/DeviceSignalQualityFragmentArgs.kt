/*
 * Rebuilds navigation arguments for the signal-quality screen from a Bundle through the static
 * fromBundle, which needs a non-null value under "signalQualityEmitter". The call throws
 * IllegalArgumentException when the key is missing or holds null. It throws
 * UnsupportedOperationException when the model type is neither Parcelable nor Serializable.
 */
package app.device.navigation

import android.os.Bundle
import android.os.Parcelable
import com.galdenix.wifi.ui.signalquaility.SignalQualityEmitterUiModel
import java.io.Serializable
import androidx.navigation.NavArgs

data class DeviceSignalQualityFragmentArgs(
    val signalQualityEmitter: SignalQualityEmitterUiModel,
) : NavArgs {

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeviceSignalQualityFragmentArgs {
            // The class loader is set before reading so that the stored model can be rebuilt from
            // the app's own classes.
            bundle.setClassLoader(DeviceSignalQualityFragmentArgs::class.java.classLoader)
            val __signalQualityEmitter: SignalQualityEmitterUiModel?
            if (bundle.containsKey("signalQualityEmitter")) {
                // This test looks at the declared class and not the stored value, so every call
                // takes the same branch.
                if (Parcelable::class.java.isAssignableFrom(SignalQualityEmitterUiModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(SignalQualityEmitterUiModel::class.java)
                ) {
                    __signalQualityEmitter = bundle.get("signalQualityEmitter") as SignalQualityEmitterUiModel?
                } else {
                    throw UnsupportedOperationException(SignalQualityEmitterUiModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just as a missing key is.
                if (__signalQualityEmitter == null) {
                    throw IllegalArgumentException("Argument \"signalQualityEmitter\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"signalQualityEmitter\" is missing and does not have an android:defaultValue")
            }
            return DeviceSignalQualityFragmentArgs(__signalQualityEmitter)
        }
    }
}
