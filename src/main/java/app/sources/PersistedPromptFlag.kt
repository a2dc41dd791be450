/*
 * Reads and writes the persisted flag that turns off prompting for stationary device assignment.
 */
package app.sources

import app.data.repository.FeatureFlagKey
import app.data.repository.PrimitivePreferences

class PersistedPromptFlag(
    private val primitivePersistenceDataAccessor: PrimitivePreferences
) : SourceToggle {
    /**
     * Enabled is the opposite of the stored disable flag.
     */
    override fun isEnabled(): Boolean =
        primitivePersistenceDataAccessor.getBoolean(FeatureFlagKey.DisablePromptingStationaryDeviceAssignment).not()

    /**
     * Sets the enablement state of stationary device prompting.
     */
    override fun toggle() {
        // Always writes true, so after any call isEnabled returns false and further calls change
        // nothing.
        primitivePersistenceDataAccessor.putBoolean(
            FeatureFlagKey.DisablePromptingStationaryDeviceAssignment,
            true
        )
    }
}
