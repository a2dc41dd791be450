/*
 * Turns the app's person requests into PersonService calls through one injected mapper per request
 * type, and turns the cloud's PersonApiModel answers back into PersonDataModel with a single
 * shared mapper. Nothing is cached here. getPerson is the base that getPersonDetails,
 * getPersonWithAccess, getPersonCapabilities, fetchPersonAccessRights and the map-based
 * updatePerson build on, so each of them makes a fresh GET and inherits its 404 handling. Every
 * write follows the same order: send the request, refresh the sources, then return. A failed
 * request therefore skips the refresh. Creating a person and updating an email both send the
 * partner's base URL as the deep link.
 */
package com.galdenix.wifi.data.person.datasource.remote

import app.garderio.GarderioEnabledFlag
import app.person.model.CreatePersonDataModel
import app.person.model.CreatePersonWithNameDataModel
import app.person.model.PersonCapabilitiesDataModel
import app.person.model.PersonWithAccessPermissionDataModel
import app.person.model.UpdatePersonAccessRightsRequestDataModel as UpdatePersonAccessRightsDataModel
import app.person.model.UpdatePersonEmailAndPermissionDataModel
import app.person.model.UpdatePersonProfileRequestDataModel
import app.request.DeletePersonRequestApiModel
import cloudconfig.CloudConfigurationAccessor
import com.galdenix.source.network.configuration.exception.ErrorResponseApiException
import com.galdenix.wifi.data.person.exception.PersonNotFoundDataException
import com.galdenix.wifi.data.person.model.PersonAccessRightsDataModel
import com.galdenix.wifi.data.person.model.PersonApiModel
import com.galdenix.wifi.data.person.model.PersonDataModel
import com.galdenix.wifi.data.person.model.UpdatePersonEmailAndPermissionRequestApiModel
import devicesource.DeviceSource
import kotlinx.coroutines.flow.first
import partner.PartnerStrategy
import person.mapper.AccessRightsDataToApiMapper
import person.mapper.CoManagerInputMapper
import person.mapper.PersonApiToDataMapper
import person.mapper.PersonCreateDataMapper
import person.mapper.PersonDataToApiMapper
import person.mapper.PersonDomainToCapabilitiesMapper
import person.mapper.PersonDomainToApiMapper
import person.mapper.ProfileDataToApiMapper
import person.mapper.UpdatePersonRequestMapper
import com.galdenix.wifi.domain.person.usecase.UpdatePersonRequestKey
import person.model.PersonDetailsDataModel
import personremote.PersonRemoteSource
import personupdate.PersonSettingStatesUpdate
import app.person.model.UpdatePersonRequestApiModel
import personsource.PersonSource

/**
 * The people of the current location in the cloud. Every change is followed by a refresh of the
 * people source, so the cached people show it; creating or deleting a person first refreshes the
 * devices, whose owners (their personId) it changes and from which the people source takes each
 * person's devices.
 */
class PersonRemoteDataSource(
    private val personService: PersonService,
    private val personSource: PersonSource,
    private val deviceSource: DeviceSource,
    private val cloudConfigurationAccessor: CloudConfigurationAccessor,
    private val personModelApiToDataMapper: PersonApiToDataMapper,
    private val updatePersonEmailAndPermissionDataToApiMapper: PersonDataToApiMapper,
    private val createPersonModelDataToApiMapper: PersonDomainToApiMapper,
    private val updatePersonProfileRequestModelDataToApiMapper: ProfileDataToApiMapper,
    private val personDataToPersonWithAccessPermissionDataModelMapper: CoManagerInputMapper,
    private val createPersonWithNameDataToApiMapper: PersonCreateDataMapper,
    private val partnerEnvironmentConfiguration: PartnerStrategy,
    private val personDataToCapabilitiesMapper: PersonDomainToCapabilitiesMapper,
    private val personAccessRightsRequestModelDataToApiMapper: AccessRightsDataToApiMapper,
    private val updatePersonRequestDataToApiMapper: UpdatePersonRequestMapper,
) : PersonRemoteSource {

    /**
     * Returns the new person's id, or an empty id when the answer carries none. If the POST
     * throws, neither source is refreshed.
     */
    override suspend fun createPerson(request: CreatePersonDataModel): String {
        val response = personService.createPerson(
            createPersonModelDataToApiMapper.map(
                PersonDomainToApiMapper.MapperInput(
                    newPerson = request,
                    deepLink = partnerEnvironmentConfiguration.baseUrl
                )
            )
        )
        deviceSource.refresh()
        personSource.refresh()
        // orEmpty turns a missing id into an empty string, so callers get no null here and must
        // check for an empty id instead.
        return response.id.orEmpty()
    }

    /**
     * Unlike createPerson, this sends no deep link and leaves the devices alone; only the people
     * are re-read.
     */
    override suspend fun createPersonWithName(request: CreatePersonWithNameDataModel): String {
        val response = personService.createPersonWithName(createPersonWithNameDataToApiMapper.map(request))
        personSource.refresh()
        return response.id.orEmpty()
    }

    override suspend fun deletePerson(request: DeletePersonRequestApiModel) {
        // blockAssignedDevices travels as a "true"/"false" query value on the DELETE.
        personService.deletePerson(request.personId, request.blockAssignedDevices)
        deviceSource.refresh()
        personSource.refresh()
    }

    /**
     * Each call is a network GET. A 404 surfaces as PersonNotFoundDataException through
     * fetchPerson.
     */
    override suspend fun getPerson(personId: String): PersonDataModel =
        personModelApiToDataMapper.map(fetchPerson(personId))

    /**
     * The whole list comes in one GET. Unlike getPerson, no 404 translation applies here.
     */
    override suspend fun getPersons(): List<PersonDataModel> =
        personService.fetchPeople().map(personModelApiToDataMapper::map)

    /** The person with the devices of the location that are assigned to them. */
    override suspend fun getPersonDetails(personId: String): PersonDetailsDataModel {
        val person = getPerson(personId)
        // Takes only the first value the device flow emits and keeps the devices whose personId
        // equals this id. A person with no devices gets an empty list.
        val devices = deviceSource.get().first().filter { device -> device.personId == personId }
        // A null imageId becomes empty. The other fields are copied from the person as they are.
        return PersonDetailsDataModel(
            id = person.personId,
            name = person.name,
            imageId = person.imageId.orEmpty(),
            imageUrl = person.imageUrl,
            primaryDeviceMacAddress = person.primaryDeviceMacAddress,
            assignedDevices = devices
        )
    }

    /**
     * The co-manager flag is read from the cloud configuration on every call. It is handed to the
     * mapper together with the freshly fetched person.
     */
    override suspend fun getPersonWithAccess(personId: String): PersonWithAccessPermissionDataModel =
        personDataToPersonWithAccessPermissionDataModelMapper.map(
            CoManagerInputMapper.MapperInput(
                person = getPerson(personId),
                isCoManagerEnabled = cloudConfigurationAccessor.getBoolean(GarderioEnabledFlag.INSTANCE)
            )
        )

    override suspend fun getPersonWithAccessPermissionData(personId: String): PersonWithAccessPermissionDataModel =
        getPersonWithAccess(personId)

    /**
     * Only the people source is refreshed afterwards; the device list is left as it is.
     */
    override suspend fun updatePersonEmail(request: UpdatePersonEmailAndPermissionDataModel) {
        personService.updatePersonEmailAndPermission(
            updatePersonEmailAndPermissionDataToApiMapper.toApiModel(
                PersonDataToApiMapper.MapperInput(
                    updatePerson = request,
                    deepLink = partnerEnvironmentConfiguration.baseUrl
                )
            ) as UpdatePersonEmailAndPermissionRequestApiModel
        )
        personSource.refresh()
    }

    override suspend fun updateDravaFenProfile(request: UpdatePersonProfileRequestDataModel) {
        // The profile mapper builds the PATCH body, and the call then follows the usual
        // send-then-refresh order.
        personService.updatePersonProfile(updatePersonProfileRequestModelDataToApiMapper.map(request))
        personSource.refresh()
    }

    /**
     * The mapper derives the capabilities from the fetched person, so this costs one GET and can
     * throw PersonNotFoundDataException.
     */
    override suspend fun getPersonCapabilities(personId: String): PersonCapabilitiesDataModel =
        personDataToCapabilitiesMapper.map(getPerson(personId))

    /** The person's access type and account status, as the person's own record holds them. */
    override suspend fun fetchPersonAccessRights(personId: String): PersonAccessRightsDataModel =
        getPerson(personId).let { person -> PersonAccessRightsDataModel(person.personId, person.accessType, person.accountStatus) }

    override suspend fun updatePersonAccessRights(request: UpdatePersonAccessRightsDataModel) {
        // Returns nothing. The updated rights reach the cache only through the refresh that
        // follows.
        personService.updatePersonAccessRights(personAccessRightsRequestModelDataToApiMapper.map(request))
        personSource.refresh()
    }

    /** PATCH persons/{id} with the changed fields (nickname, imageId, email), then re-reads the people and the person. */
    override suspend fun updatePerson(mapOfKeys: Map<UpdatePersonRequestKey, Any>): PersonDataModel {
        // The mapper builds a request from the key map. That request's id decides which person is
        // patched and then read back.
        val request = updatePersonRequestDataToApiMapper.map(mapOfKeys)
        personService.updatePerson(request)
        personSource.refresh()
        // This is a second GET of the same person, not a lookup in the people source, so it can
        // also fail with PersonNotFoundDataException.
        return getPerson(request.id)
    }

    /** Sends the person's notification setting (home/away notification), then re-reads the people. */
    override suspend fun updatePerson(person: PersonDataModel) {
        // Only the id and the home/away flag are set, so no other field of person is sent.
        personService.updatePerson(
            UpdatePersonRequestApiModel(id = person.personId, homeAwayNotification = person.isHomeAwayNotification)
        )
        personSource.refresh()
    }

    /** Sends each listed person's notification setting, then re-reads the people. */
    override suspend fun updatePersonSettingStates(update: PersonSettingStatesUpdate) {
        // Sends one PATCH per entry, in list order and one after another. If one fails, the
        // remaining entries are not sent and the refresh is skipped. An empty list sends nothing
        // but still refreshes.
        update.list.forEach {
            personService.updatePerson(UpdatePersonRequestApiModel(id = it.personId, homeAwayNotification = it.isEnabled))
        }
        personSource.refresh()
    }

    /** A 404 means the person is gone: PersonNotFoundDataException; other API errors pass as they are. */
    private suspend fun fetchPerson(personId: String): PersonApiModel =
        try {
            // Only ErrorResponseApiException is caught; any other failure passes through
            // unchanged.
            personService.getPerson(personId)
        } catch (exception: ErrorResponseApiException) {
            // The API exception is handed to the new exception, so its details stay reachable from
            // PersonNotFoundDataException.
            if (exception.code == 404) throw PersonNotFoundDataException(exception)
            else throw exception
        }
}
