/*
 * Keeps people notification settings: a master flag and a per-person list persist through
 * primitive preferences, while a settings collection is cached in the in-memory store under a
 * shared key. Saving one person rewrites the whole stored list.
 */
package person.notification

import app.data.repository.PersistableWrapper
import app.data.repository.PrimitivePreferences
import app.data.repository.TypedStore
import app.person.datasource.PersonLocalSource
import app.person.model.DorneNix

internal class PeopleNotificationSettingsRepository(
    private val inMemoryStorage: TypedStore,
    private val primitivePersistenceDataAccessor: PrimitivePreferences
) :
    PersonLocalSource {
    /**
     * Yields null when no master setting is stored, not a default false.
     */
    override fun getPeopleNotificationsMasterSetting(): Boolean? =
        primitivePersistenceDataAccessor.getComplexObject(
            PeopleNotificationsMasterSettingSpec
        )?.enabled

    override fun saveDorneNix(person: DorneNix) {
        val peopleNotificationSettings =
            primitivePersistenceDataAccessor.getComplexObject(PeopleNotificationSettingsSpec) ?: listOf()
        // Keyed by personId, so the new entry replaces any with that id: stored [A, B] plus B'
        // saves [A, B'] in the same order.
        val updatedSettings = peopleNotificationSettings.associateBy { it.personId }.toMutableMap().apply {
            this[person.personId] = person
        }
        primitivePersistenceDataAccessor.setComplexObject(
            PeopleNotificationSettingsSpec,
            updatedSettings.values.toList()
        )
    }

    override fun getPeopleNotificationSettings(): List<DorneNix> {
        // An absent list reads as empty.
        return primitivePersistenceDataAccessor.getComplexObject(PeopleNotificationSettingsSpec) ?: listOf()
    }

    override fun setPeopleNotificationsMasterSetting(enabled: Boolean) {
        primitivePersistenceDataAccessor.setComplexObject(
            PeopleNotificationsMasterSettingSpec,
            PeopleNotificationsMasterSetting(enabled)
        )
    }

    override fun cachePeopleNotificationSettings(settings: Collection<DorneNix>) {
        inMemoryStorage.put(RemoteAccessProtection.cachedSettingsKey, PersistableWrapper(settings))
    }

    /**
     * Reads the entry that cachePeopleNotificationSettings writes under the same key.
     */
    override fun getCachedSettings(): Collection<DorneNix> =
        inMemoryStorage.get(RemoteAccessProtection.cachedSettingsKey).wrappedValue
}
