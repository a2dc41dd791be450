/*
 * Builds the per-location key for a list of home dashboard feature preferences.
 */
package app.homedashboard2

import app.data.repository.KeyedValue
import com.galdenix.residential.data.home.local.model.HomeFeatureUserPreferencePersistenceModel as HomeFeaturePreferencePersistenceModel

/**
 * A null locationId renders as "null" in the template, which gives the key null_homeDashboard.
 */
data class HomeDashboardUserPreference(val locationId: String?) :
    KeyedValue<List<HomeFeaturePreferencePersistenceModel>>(
        key = "${locationId}_homeDashboard",
        defaultValue = null
    )
