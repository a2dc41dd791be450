package locationsource

import app.data.repository.FeatureFlagKey

/** Flags persisted for the current location. */
object LocationFlagKeys {
    object Initialized : FeatureFlagKey("location_initialized", false)
}
