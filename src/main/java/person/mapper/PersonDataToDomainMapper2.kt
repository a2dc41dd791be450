/*
 * Converts the person data model into the domain model. Plain fields are copied, while profile,
 * internet access state, freeze schedule, account status and access type go to injected mappers.
 * Freeze device MAC addresses and parental control from the data model are not carried over.
 */
package person.mapper

import app.person.model2.PersonDomainModel
import com.galdenix.wifi.data.person.model.PersonDataModel
import mapper.DomainMapper
import internetaccess.mapper.InternetAccessStateToStateMapper
import timeout.ScheduleStateMapper

class PersonDataToDomainMapper2(
    private val internetAccessStateDataToDomainMapper: InternetAccessStateToStateMapper,
    private val freezeDataToScheduledInternetFreezeDomainMapper: ScheduleStateMapper,
    private val profileDataToDomainModelMapper: ProfileDataToDomainMapper,
    private val accountStatusDataToDomainModelMapper: AccountStatusDataToDomainMapper,
    private val accessTypeDataToDomainModelMapper: AccessTypeDataToDomainMapper,
) : DomainMapper<PersonDataModel, PersonDomainModel>() {

    /**
     * lastSeenAt is set to 0L whatever the input, so no real last-seen time comes out of this
     * mapping. A null imageId becomes an empty string, so the domain person never gets a null
     * image id from here. Mapping the result back through PersonDomainToDataMapper cannot restore
     * the fields dropped here.
     */
    override fun map(from: PersonDataModel): PersonDomainModel {
        return PersonDomainModel(
            personId = from.personId,
            name = from.name,
            firstName = from.firstName,
            lastName = from.lastName,
            imageUrl = from.imageUrl,
            profile = profileDataToDomainModelMapper.map(from.profile),
            primaryDeviceMacAddress = from.primaryDeviceMacAddress,
            lastSeenAt = 0L,
            createdAt = from.createdAt,
            locationId = from.locationId,
            deviceMacAddresses = from.deviceMacAddresses,
            imageId = from.imageId.orEmpty(),
            isConnectedNow = from.isConnectedNow,
            connectionStateChangeTimestamp = from.connectionStateChangeTimestamp,
            internetAccessState = internetAccessStateDataToDomainMapper.map(from.internetAccessState),
            dravaFen = freezeDataToScheduledInternetFreezeDomainMapper.map(from.dravaFen),
            accountStatus = accountStatusDataToDomainModelMapper.map(from.accountStatus),
            email = from.email,
            isHomeAwayNotification = from.isHomeAwayNotification,
            accessType = accessTypeDataToDomainModelMapper.map(from.accessType)
        )
    }

}
