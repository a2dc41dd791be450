/*
 * Stores and reads the time a network connectivity notification was dismissed. The value is a Long
 * kept under one LongKey in the persistence holder's accessor, so the setter and getter share the
 * same entry.
 */
package app.userpreferences

import app.data.repository.LongKey
import app.persistence3.PersistenceHolder
import preferences.UserPreferencesRepository

class PreferencesTimestampRepository(
    private val userPreferencesLocalDataSource: PersistenceHolder
) : UserPreferencesRepository {

    override fun setNetworkConnectivityNotificationDismissedAt(timestamp: Long) {
        userPreferencesLocalDataSource.accessor.putLong(LongKey.NetworkConnectivityNotificationDismissedAt, timestamp)
    }

    override fun getNetworkConnectivityNotificationDismissedAt(): Long {
        return userPreferencesLocalDataSource.accessor.getLong(LongKey.NetworkConnectivityNotificationDismissedAt)
    }
}
