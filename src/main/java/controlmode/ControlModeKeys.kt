package controlmode

import app.data.repository.FeatureFlagKey
import app.data.repository.KeyedValue
import com.galdenix.wifi.data.location.model.LocationControlModeDataModel

/** The stored control mode of the current location. */
object LocationControlModeKey : KeyedValue<LocationControlModeDataModel>("location_control_mode", null)

/** Set once full control mode was asked for. */
object FullControlModeSetKey : FeatureFlagKey("full_control_mode_set", false)

/** Forces full control mode without asking the cloud. */
object FullControlModeOverrideKey : FeatureFlagKey("full_control_mode_override", false)
