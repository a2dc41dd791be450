/*
 * Holds the navigation action to the signal quality screen. It packs the required emitter model
 * into the Bundle as either a Parcelable or a Serializable.
 */
package app.device.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galdenix.wifi.ui.signalquaility.SignalQualityEmitterUiModel
import com.plumewifi.plume.R
import java.io.Serializable

data class DeviceDetailsFragmentToDeviceSignalQualityFragment(
    val signalQualityEmitter: SignalQualityEmitterUiModel
) : NavDirections {

    override val actionId: Int = R.id.deviceDetailsFragment_to_deviceSignalQualityFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The choice depends on the declared class, so it is fixed for all instances.
            // Parcelable is checked first.
            if (Parcelable::class.java.isAssignableFrom(SignalQualityEmitterUiModel::class.java)) {
                result.putParcelable("signalQualityEmitter", signalQualityEmitter as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SignalQualityEmitterUiModel::class.java)) {
                result.putSerializable("signalQualityEmitter", signalQualityEmitter as Serializable)
            } else {
                // Reached only if the model type implements neither interface, so navigation fails
                // when the arguments are read.
                throw UnsupportedOperationException(
                    SignalQualityEmitterUiModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
}
