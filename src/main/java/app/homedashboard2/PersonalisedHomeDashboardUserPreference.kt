/*
 * Builds the per-location key for personalised dashboard feature preferences, kept apart from the
 * plain dashboard key.
 */
package app.homedashboard2

import app.data.repository.KeyedValue
import com.galdenix.residential.data.home.local.model.HomeFeatureUserPreferencePersistenceModel as HomeFeaturePreferencePersistenceModel

/**
 * For location abc the key is abc_personalised_homeDashboard, and a null locationId gives
 * null_personalised_homeDashboard.
 */
data class PersonalisedHomeDashboardUserPreference(val locationId: String?) :
    KeyedValue<List<HomeFeaturePreferencePersistenceModel>>(
        key = "${locationId}_personalised_homeDashboard",
        defaultValue = null
    )
