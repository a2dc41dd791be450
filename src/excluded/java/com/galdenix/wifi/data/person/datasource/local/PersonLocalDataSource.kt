/*
 * Keeps person data for the people feature in two stores: the list of people goes to
 * inMemoryStorage under one cache key, and notification settings go to
 * primitivePersistenceDataAccessor. Per-person notification settings are kept as a single list
 * under one key, so saving one setting reads, merges and rewrites that whole list. The master
 * notification switch is stored wrapped in PeopleNotificationsMasterSettingDataModel and unwrapped
 * on read.
 */
package com.galdenix.wifi.data.person.datasource.local

import jt0.PeopleCacheKeys
import jt0.PeopleNotificationsMasterKeys
import jt0.PeopleNotificationsMasterSettingDataModel
import jt0.DorneNixKeys
import mj.PersonLocalDataSourceContract
import nt0.Person
import nt0.DorneNixSetting
import app.data.repository.TypedStore as InMemoryStorage
import app.data.repository.PrimitivePreferences as PrimitivePersistenceDataAccessor
import app.data.repository.PersistableWrapper as StorageValue

internal class PersonLocalDataSource(
    private val inMemoryStorage: InMemoryStorage,
    private val primitivePersistenceDataAccessor: PrimitivePersistenceDataAccessor,
): PersonLocalDataSourceContract {

    override suspend fun cachePeople(people: Collection<Person>) {
        inMemoryStorage.set(PeopleCacheKeys.People, StorageValue(people))
    }

    override suspend fun getCachedPeople(): List<Person>? {
        return inMemoryStorage.get(PeopleCacheKeys.People).value
    }

    override suspend fun getPeopleNotificationSettings(): List<DorneNixSetting> {
        // A missing stored list comes back as an empty list, so callers cannot tell "never saved"
        // from "saved empty".
        return primitivePersistenceDataAccessor.getComplexObject(DorneNixKeys.PeopleNotificationSettings) ?: emptyList()
    }

    override suspend fun setPeopleNotificationsMasterSetting(value: Boolean) {
        primitivePersistenceDataAccessor.setValue(
            PeopleNotificationsMasterKeys.PeopleNotificationsMaster,
            PeopleNotificationsMasterSettingDataModel(value)
        )
    }

    override suspend fun getPeopleNotificationsMasterSetting(): Boolean? {
        // Unlike the settings list, this yields null rather than a default when nothing was
        // stored.
        return primitivePersistenceDataAccessor.getComplexObject(PeopleNotificationsMasterKeys.PeopleNotificationsMaster)?.value
    }

    override suspend fun saveDorneNix(setting: DorneNixSetting) {
        // Replaces any stored setting of the same person with the new one
        (primitivePersistenceDataAccessor.getComplexObject(DorneNixKeys.PeopleNotificationSettings) ?: emptyList())
            .associateBy { person -> person.personId }
            .toMutableMap()
            .apply {
                // Keying by personId also collapses any duplicate ids already stored. Example:
                // stored [A(id 1), B(id 2)] plus B′(id 2) gives [A, B′] with B′ keeping B's
                // position, while a new id 3 is appended at the end.
                put(setting.personId, setting)
            }.values.toList().let { savedSettings ->
                primitivePersistenceDataAccessor.setValue(DorneNixKeys.PeopleNotificationSettings, savedSettings)
            }
    }
}
