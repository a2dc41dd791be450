/*
 * Turns a domain person back into the data model. Image, internet access state, profile, account
 * status and access type go through injected mappers, and other fields are copied. Fields the
 * domain model lacks get fixed defaults. A person mapped to domain by PersonDataToDomainMapper2
 * and back therefore loses its freeze and parental control details.
 */
package person.mapper

import app.filestack.FilestackUrlParser
import util.reflect.DataMapper
import app.person.model2.PersonDomainModel
import com.galdenix.wifi.data.person.model.PersonDataModel
import freeze.model2.DravaFen
import internetaccess.mapper.StateToInternetAccessStateMapper

/**
 * FilestackUrlParser is the same parser type that NewPersonDomainToDataMapper uses to derive image
 * ids from URLs.
 */
class PersonDomainToDataMapper(
    private val imageUrlToImageIdMapper: FilestackUrlParser,
    private val internetAccessDomainToDataMapper: StateToInternetAccessStateMapper,
    private val profileDomainToDataModelMapper: ProfileDomainToDataMapper2,
    private val accountStatusDomainToDataModelMapper: AccountStatusDomainToDataMapper,
    private val accessTypeDomainToDataModelMapper: AccessTypeDomainToDataMapper,
) : DataMapper<PersonDomainModel, PersonDataModel>() {

    /**
     * Freeze details are not in the domain model, so this always gives a default DravaFen, an
     * empty freeze MAC list and null parentalControl, whatever the person held before.
     */
    override fun mapToData(from: PersonDomainModel): PersonDataModel {
        // imageId is re-derived from imageUrl by the parser instead of being taken from the domain
        // imageId, so the two can differ. The URL itself is stored unchanged. The MAC address list
        // is copied into a new list with toList().
        return PersonDataModel(
            personId = from.personId,
            name = from.name,
            firstName = from.firstName,
            lastName = from.lastName,
            imageId = imageUrlToImageIdMapper.extractFileId(from.imageUrl),
            imageUrl = from.imageUrl,
            profile = profileDomainToDataModelMapper.mapToData(from.profile),
            primaryDeviceMacAddress = from.primaryDeviceMacAddress,
            createdAt = from.createdAt,
            locationId = from.locationId,
            deviceMacAddresses = from.deviceMacAddresses.toList(),
            isConnectedNow = from.isConnectedNow,
            connectionStateChangeTimestamp = from.connectionStateChangeTimestamp,
            internetAccessState = internetAccessDomainToDataMapper.mapToData(from.internetAccessState),
            dravaFen = DravaFen(),
            accountStatus = accountStatusDomainToDataModelMapper.mapToData(from.accountStatus),
            freezeDeviceMacAddresses = emptyList(),
            email = from.email,
            isHomeAwayNotification = from.isHomeAwayNotification,
            accessType = accessTypeDomainToDataModelMapper.mapToData(from.accessType),
            parentalControl = null
        )
    }

}
