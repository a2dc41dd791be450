/*
 * Converts per-location lists of SecurityCategory into persistence models and stores them in the
 * primitive preferences store, converting them back on read. Each location has two keys: a
 * personalised one and a regular one. saveUserPreferences writes both keys, while
 * saveUserPreferencesSuspend writes only the personalised key. getUserPreferences therefore
 * reflects only saveUserPreferences, and getCachedUserPreferences reflects either save. Reading a
 * key that holds nothing yields an empty list.
 */
package com.galdenix.residential.data.home.local

import com.galdenix.common.data.contract.mapper.DatabaseMapperException
import com.galdenix.residential.data.home.local.model.HomeFeatureUserPreferencePersistenceModel
import com.galdenix.source.local.persistence.json.JsonCoderDataException
import app.homedashboard2.HomeDashboardDataSource
import app.homedashboard2.HomeDashboardUserPreference
import app.homedashboard2.PersonalisedHomeDashboardUserPreference
import app.settings.category.SecurityCategory
import app.homefeature.persistence.HomeFeaturePreferenceFromPersistence
import app.homefeature.persistence.HomeFeaturePreferenceToPersistence
import app.data.repository.KeyedValue
import app.data.repository.PrimitivePreferences

class HomeDashboardLocalDataSource(
    val primitivePersistenceDataAccessor: PrimitivePreferences,
    val homeFeatureUserPreferenceDataToPersistenceMapper: HomeFeaturePreferenceToPersistence,
    val homeFeatureUserPreferencePersistenceToDataMapper: HomeFeaturePreferenceFromPersistence
) : HomeDashboardDataSource {

    // Stores the preferences under both the personalised and the regular key.
    @Throws(DatabaseMapperException::class, JsonCoderDataException::class)
    override fun saveUserPreferences(userPreferences: List<SecurityCategory>, locationId: String) {
        // The personalised key is written first, so if mapping or storing throws here, the regular
        // key keeps its old value.
        primitivePersistenceDataAccessor.setComplexObject(
            PersonalisedHomeDashboardUserPreference(locationId),
            userPreferences.map { homeFeatureUserPreferenceDataToPersistenceMapper.map(it) }
        )
        // The list is mapped again rather than reused, so each category passes through the mapper
        // twice per save.
        primitivePersistenceDataAccessor.setComplexObject(
            HomeDashboardUserPreference(locationId),
            userPreferences.map { homeFeatureUserPreferenceDataToPersistenceMapper.map(it) }
        )
    }

    /**
     * Leaves the regular key untouched, so a later getUserPreferences still returns what
     * saveUserPreferences last stored.
     */
    override fun saveUserPreferencesSuspend(userPreferences: List<SecurityCategory>, locationId: String) {
        primitivePersistenceDataAccessor.setComplexObject(
            PersonalisedHomeDashboardUserPreference(locationId),
            userPreferences.map { homeFeatureUserPreferenceDataToPersistenceMapper.map(it) }
        )
    }

    // Reads the stored list for the key; a missing list counts as empty.
    fun homeDashboardInformation(
        key: KeyedValue<List<HomeFeatureUserPreferencePersistenceModel>>
    ): List<SecurityCategory> {
        val preferences = primitivePersistenceDataAccessor.getComplexObject(key) ?: emptyList()
        // Keeps order and length: two stored entries give two categories in the same order.
        return preferences.map { homeFeatureUserPreferencePersistenceToDataMapper.map(it) }
    }

    override fun getUserPreferences(locationId: String): List<SecurityCategory> =
        homeDashboardInformation(HomeDashboardUserPreference(locationId))

    override fun getCachedUserPreferences(locationId: String): List<SecurityCategory> =
        homeDashboardInformation(PersonalisedHomeDashboardUserPreference(locationId))
}
