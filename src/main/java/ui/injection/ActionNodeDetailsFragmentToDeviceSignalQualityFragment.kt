/*
 * Packs a signal-quality emitter model into a Bundle for a navigation action, choosing how to
 * store it from the type's declared interfaces. getArguments checks for Parcelable first, then
 * Serializable, and throws otherwise. getId returns the action's resource id.
 */
package ui.injection

import android.os.Bundle
import android.os.Parcelable
import app.navigation6.ArgumentsProvider
import com.galdenix.wifi.ui.signalquaility.SignalQualityEmitterUiModel
import com.plumewifi.plume.R
import java.io.Serializable

data class ActionNodeDetailsFragmentToDeviceSignalQualityFragment(
    val signalQualityEmitter: SignalQualityEmitterUiModel
) : ArgumentsProvider {
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The check looks at the declared class, not the instance, so a type that implements both
        // interfaces always takes the Parcelable path.
        if (Parcelable::class.java.isAssignableFrom(SignalQualityEmitterUiModel::class.java)) {
            result.putParcelable("signalQualityEmitter",
                    this.signalQualityEmitter as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SignalQualityEmitterUiModel::class.java)) {
            result.putSerializable("signalQualityEmitter", this.signalQualityEmitter as Serializable)
        } else {
            // Reached only when the type implements neither interface, so every call fails the
            // same way.
            throw UnsupportedOperationException(SignalQualityEmitterUiModel::class.java.name
                    + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun getId(): Int = R.id.action_nodeDetailsFragment_to_deviceSignalQualityFragment
}
