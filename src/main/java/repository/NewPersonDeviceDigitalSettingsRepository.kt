package repository

import newperson.domain.NewDravaFenDigitalSettingsRequestDomainModel

/** The profile, protections and app access picked for the person being created (implemented by PersonRepositoryImpl). */
interface NewPersonDeviceDigitalSettingsRepository {
    fun saveDigitalSettings(requestDomainModel: NewDravaFenDigitalSettingsRequestDomainModel)
}
