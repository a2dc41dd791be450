package debug

import com.galdenix.wifi.data.location.model.LocationControlModeDataModel
import configuration.ConfigurationState

/** The location control mode as set in the debug settings, or its default. */
fun interface DebugConfigurationAccessor {
    fun locationControlMode(): ConfigurationState<LocationControlModeDataModel>
}
