/*
 * Serves the new-person flow by reading and writing the person being created through one local
 * source, with the injected mappers on each side. Reads go from the local source through a
 * data-to-domain mapper, and writes go through a domain-to-data mapper into the local source.
 * Feature flags are read from the cloud configuration accessor on every call, and nothing is
 * cached here.
 */
package app.person

import cloudconfig.CloudConfigurationAccessor
import app.garderio.GarderioEnabledFlag
import newperson.domain.NewDravaFenDigitalSettingsRequestDomainModel
import newperson.domain.NewPersonInfoRequestDomainModel
import repository.NewPersonDeviceDigitalSettingsRepository
import repository.NewPersonInfoRepository
import repository.NewPersonRepository
import person.domain.CreatePersonDomainModel as NewPersonDomainModel
import newperson.domain.NewPersonInfoRequestDomainModel as NewPersonInfo
import person.mapper.NewPersonDataToDomainMapper
import person.mapper.NewPersonDomainToDataMapper2
import person.mapper.NewPersonDomainToInfoMapper
import person.mapper.NewPersonInfoToDomainMapper
import person.notification.NewPersonLocalSource

/**
 * PersonRepositoryImpl.
 * - Implements all the capabilities of
 *   - [NewPersonRepository]
 *   - [NewPersonInfoRepository]
 *   - [NewPersonDeviceDigitalSettingsRepository]
 * */
class PersonRepositoryImpl(
    private val deviceDigitalSettingsMapper: NewPersonDomainToDataMapper2,
    private val personInfoDomainToDataMapper: NewPersonDomainToInfoMapper,
    private val personInfoDataToDomainMapper: NewPersonInfoToDomainMapper,
    private val personDataToDomainMapper: NewPersonDataToDomainMapper,
    private val personLocalSource: NewPersonLocalSource,
    private val cloudConfigurationAccessor: CloudConfigurationAccessor,
) :
    NewPersonRepository,
    NewPersonInfoRepository,
    NewPersonDeviceDigitalSettingsRepository {

    /**
     * Reads the stored person on each call and maps it to the domain model, so the result reflects
     * the latest saved data.
     */
    override fun getNewPerson(): NewPersonDomainModel =
        personDataToDomainMapper.map(
            input = personLocalSource.getPerson(),
        )

    override fun isAppAccessSetupEnabled(): Boolean =
        cloudConfigurationAccessor.getBoolean(featureflags.AppAccessSetupEnabledFlag)

    /** Whether the location's AI security is on, read from the cloud configuration on each call. */
    override fun isAiSecurityEnabled(): Boolean =
        cloudConfigurationAccessor.getBoolean(featureflags.AiSecurityEnabledFlag)

    /**
     * The mapper gets the stored info together with the GarderioEnabledFlag value, passed as
     * isAppAccessSetupEnabled. The result has the same request model type that saveNewPersonInfo
     * accepts, so info read here can be written back unchanged.
     */
    override fun getNewPersonInfo(): NewPersonInfo =
        personInfoDataToDomainMapper.map(
            input = NewPersonInfoToDomainMapper.MapperInput(
                newPersonInfo = personLocalSource.getPersonInfo(),
                isAppAccessSetupEnabled = cloudConfigurationAccessor.getBoolean(
                    GarderioEnabledFlag.INSTANCE
                )
            )
        )


    override fun saveNewPersonInfo(requestDomainModel: NewPersonInfoRequestDomainModel) {
        // The request goes through the domain-to-info mapper before it reaches the local source,
        // which is the reverse of the read path in getNewPersonInfo.
        personLocalSource.saveNewPersonInfo(
            personRequestDataModel = personInfoDomainToDataMapper.map(requestDomainModel)
        )
    }

    override fun deletePerson(person: String) {
        personLocalSource.deletePerson(person = person)
    }

    /**
     * Stores the uploaded photo's url on the person being created.
     */
    override fun setProfilePicture(imageUrl: String) {
        personLocalSource.saveProfilePicture(uri = imageUrl)
    }

    override fun saveDigitalSettings(requestDomainModel: NewDravaFenDigitalSettingsRequestDomainModel) {
        // The request is converted by the device digital settings mapper, and the local source
        // takes that result through its parameter named mapper.
        personLocalSource.saveDeviceDigitalSettings(
            mapper = deviceDigitalSettingsMapper.map(requestDomainModel)
        )
    }
}
