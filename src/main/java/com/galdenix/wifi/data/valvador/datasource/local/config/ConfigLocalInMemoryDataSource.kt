/*
 * Writes the ValvaDor first-time-experience flag into the primitive preferences store under its
 * FeatureFlagKey.
 */
package com.galdenix.wifi.data.valvador.datasource.local.config

import app.data.repository.FeatureFlagKey
import app.data.repository.PrimitivePreferences

class ConfigLocalInMemoryDataSource(
    private val primitivePersistenceDataAccessor: PrimitivePreferences
) {
    fun setValvaDorFirstTimeExperience(enabled: Boolean) {
        return primitivePersistenceDataAccessor.putBoolean(FeatureFlagKey.ValvaDorFirstTimeExperience, enabled)
    }
}
