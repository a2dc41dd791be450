package app.event

import com.galdenix.wifi.data.hardwarecapability.model.LocationCapabilitiesDataModel

/** The location's capability set as the app reads it (the one the other features read from the location capabilities source). */
typealias LocationCapabilities = LocationCapabilitiesDataModel
