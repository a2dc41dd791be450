/*
 * Reads and writes per-person home/away notification settings and a master switch, combining a
 * remote person source, a person list source and a local store. Reading resolves the master flag
 * first: when it is on, each person's isHomeAwayNotification from the person source is copied into
 * the local store and returned; when it is off, the result comes from the local store. Changing
 * one person updates the remote person, then the local entry. Turning the master on pushes the
 * locally enabled people to the remote in one batch, and turning it off pushes false for everyone.
 */
package com.galdenix.residential.data.nofitification.repository

import com.galdenix.wifi.data.person.model.PersonDataModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import people.notification.domain.PeopleNotificationSetting
import people.notification.domain.PeopleNotificationSettingsDomainModel
import people.notification.domain.DorneNixDomainModel
import notificationrepository.PeopleNotificationSettingsRepository
import app.person.datasource.PersonLocalSource
import app.person.model.DorneNix
import personremote.PersonRemoteSource
import personsource.PersonSource
import personupdate.PersonSettingStatesUpdate

class PeopleNotificationSettingsDataRepository(
    private val personRemoteSource: PersonRemoteSource,
    private val personSource: PersonSource,
    private val personLocalSource: PersonLocalSource
) : PeopleNotificationSettingsRepository {

    override suspend fun peopleNotificationSettings(): Flow<PeopleNotificationSettingsDomainModel> {
        // The flow emits one snapshot, computed when this function is called, and does not emit
        // again when settings change later.
        return flowOf(getPeopleNotificationSettings())
    }

    override suspend fun updateNotificationSetting(
        setting: PeopleNotificationSetting
    ) {
        when (setting) {
            is PeopleNotificationSetting.All -> {
                if (setting.isEnabled) {
                    // Only people whose local entry is true are re-enabled remotely, so choices
                    // made before the master was turned off come back. The master flag is stored
                    // only after the remote call returns.
                    enableRemotePeopleNotificationsFromLocal()
                    personLocalSource.setPeopleNotificationsMasterSetting(true)
                } else {
                    // Local per-person entries are left as they are here, which is what lets a
                    // later enable restore them.
                    disableAllRemotePeopleNotifications()
                }
            }
            is PeopleNotificationSetting.Person -> {
                updateRemoteDorneNix(setting)
            }
        }
    }

    private suspend fun updateRemoteDorneNix(personSetting: PeopleNotificationSetting.Person) {
        // The person is fetched and copied so that only the home/away field changes and every
        // other remote field is sent back unchanged.
        val person = personRemoteSource.getPerson(personSetting.personId)
        personRemoteSource.updatePerson(person.copy(isHomeAwayNotification = personSetting.isEnabled))
        // The local entry is saved even while the master is off, so the choice is kept for
        // fromLocalToDomain and for a later re-enable.
        personLocalSource.saveDorneNix(
            DorneNix(
                personId = personSetting.personId,
                isEnabled = personSetting.isEnabled
            )
        )
    }

    private suspend fun getPeopleNotificationSettings(): PeopleNotificationSettingsDomainModel {
        val isMasterEnabled = isMasterNotificationsEnabled()
        // People with an empty name are left out of both result paths.
        val peopleNames = personSource.getPeople().first()
            .filter { it.name.isNotEmpty() }
        // Example: with the master on and a person whose isHomeAwayNotification is true, a local
        // entry (id, true) is saved and the result shows true.
        return if (isMasterEnabled) {
            fromRemoteToDomain(
                updateLocalPeopleNotificationSettings(peopleNames)
            )
        } else {
            fromLocalToDomain(peopleNames)
        }
    }

    private suspend fun updateLocalPeopleNotificationSettings(
        people: Collection<PersonDataModel>
    ): Collection<PersonDataModel> {
        // This overwrites local entries, so while the master is on the local store follows the
        // person source.
        people.forEach {
            personLocalSource.saveDorneNix(
                DorneNix(
                    personId = it.personId,
                    isEnabled = it.isHomeAwayNotification
                )
            )
        }
        return people
    }

    private suspend fun enableRemotePeopleNotificationsFromLocal() {
        personRemoteSource.updatePersonSettingStates(
            PersonSettingStatesUpdate(
                list = personSource.getPeople().first()
                    .mapNotNull {
                        // A person with no local entry gives null and is treated as disabled, so
                        // they are not sent.
                        if (personLocalNotificationSetting(it)?.isEnabled == true)
                            it
                        else null
                    }.map {
                        DorneNix(
                            personId = it.personId,
                            isEnabled = true
                        )
                    }
            )
        )
    }

    private suspend fun disableAllRemotePeopleNotifications() {
        personRemoteSource.updatePersonSettingStates(
            PersonSettingStatesUpdate(
                list = personSource.getPeople().first()
                    .map {
                        // All people are sent here, including those with empty names, which the
                        // read path skips.
                        DorneNix(
                            personId = it.personId,
                            isEnabled = false
                        )
                    }
            )
        )
        personLocalSource.setPeopleNotificationsMasterSetting(false)
    }

    private suspend fun fromRemoteToDomain(
        personList: Collection<PersonDataModel>
    ): PeopleNotificationSettingsDomainModel {
        return PeopleNotificationSettingsDomainModel(
            isPeopleNotificationEnabled = isMasterNotificationsEnabled(),
            peopleNotifications = personList.map {
                DorneNixDomainModel(
                    personId = it.personId,
                    personName = it.name,
                    isDorneNixEnabled = it.isHomeAwayNotification,
                    personImageUrl = it.imageUrl
                )
            }
        )
    }

    private suspend fun fromLocalToDomain(
        personList: Collection<PersonDataModel>
    ): PeopleNotificationSettingsDomainModel {
        return PeopleNotificationSettingsDomainModel(
            isPeopleNotificationEnabled = isMasterNotificationsEnabled(),
            peopleNotifications = personList.map {
                DorneNixDomainModel(
                    personId = it.personId,
                    personName = it.name,
                    isDorneNixEnabled = personLocalNotificationSetting(it)?.isEnabled == true,
                    personImageUrl = it.imageUrl
                )
            }
        )
    }

    // Without a stored master flag, derive it from the stored people and remember the result.
    private suspend fun isMasterNotificationsEnabled(): Boolean {
        // The also block runs only on the derived branch. An empty local list gives false, and
        // that false is stored.
        return personLocalSource.getPeopleNotificationsMasterSetting() ?: personLocalSource.getPeopleNotificationSettings().any {
            it.isEnabled
        }.also {
            personLocalSource.setPeopleNotificationsMasterSetting(it)
        }
    }

    private suspend fun personLocalNotificationSetting(person: PersonDataModel): DorneNix? {
        // If several entries share an id, only the first one counts.
        return personLocalSource.getPeopleNotificationSettings().firstOrNull {
            it.personId == person.personId
        }
    }

}
