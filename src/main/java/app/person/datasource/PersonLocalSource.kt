package app.person.datasource

import app.person.model.DorneNix

/**
 * Local store of the people notification settings: the master switch and the per-person settings
 * (implemented by person.notification.PeopleNotificationSettingsRepository).
 */
interface PersonLocalSource {

    fun getPeopleNotificationsMasterSetting(): Boolean?

    fun saveDorneNix(person: DorneNix)

    fun getPeopleNotificationSettings(): List<DorneNix>

    fun setPeopleNotificationsMasterSetting(enabled: Boolean)

    fun cachePeopleNotificationSettings(settings: Collection<DorneNix>)

    fun getCachedSettings(): Collection<DorneNix>
}
