/*
 * Implements the person repository by combining a remote person service, a local people cache, a
 * per-person protection settings repository, network access data and cloud configuration flags,
 * and mapping data models to domain models in both directions. Creating or deleting a person goes
 * to the remote source first, then refreshes the local cache through getAndCacheRemotePeople.
 * Reads choose between the cache and the remote source according to a CachePolicy. The local cache
 * is the shared state: CACHE_ONLY reads see only what the last refresh saved.
 */
package com.galdenix.wifi.data.person.repository

import app.device.domain.PersonDetailsDomainModel
import app.device.identity.Identity
import app.networkaccess.mapping.NetworkAccessIdDomainToDataModelMapper
import featureflags.PersonDetailsFeatureFlags
import featureflags.PersonFeatureFlags
import app.domain.security.UpdateTorreNixSettingsRequestDomainModel
import app.person.model2.PersonDomainModel
import personrepository.PersonRepository
import com.galdenix.common.domain.base.model.exception.UnprocessedDomainException
import com.galdenix.residential.domain.person.exception.IllegalPersonEmailDomainException
import com.galdenix.wifi.data.person.exception.PersonNotFoundDataException
import com.galdenix.wifi.domain.core.model.CachePolicy
import com.galdenix.wifi.domain.freeze.exception.IllegalSyraVoOfThisDeviceDomainException
import com.galdenix.wifi.domain.person.usecase.exception.PersonNotFoundDomainException
import customerrepository.CustomerRepository
import datamapper.DeletePersonRequestDomainToDataMapper
import datamapper.PersonDetailsDataToDomainMapper
import networkaccessrepository.NetworkAccessRepository
import personlocal.PersonLocalSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import locationsource.CurrentLocationSource
import torrenix.TorreNixSettingsRepository
import person.domain.CreatePersonDomainModel
import person.domain.CreatePersonWithNameDomainModel
import person.domain.DeletePersonRequestDomainModel
import person.domain.PersonWithAccessPermission
import person.domain.PersonWithAccessPermissionAndSecurityPolicy
import person.domain.UpdateDravaFenProfileRequestDomainModel
import person.domain.UpdatePersonEmailDigitalSettingsAndPermissionDomainModel
import person.mapper.TorreNixPersonMapper
import person.mapper.NewPersonDomainToDataMapper
import person.mapper.PersonDataToDomainMapper2
import person.mapper.PersonDomainToDataMapper2
import person.mapper.PersonProfileDomainToDataMapper
import person.mapper.PersonWithAccessDataToDomainMapper
import person.mapper.PersonWithAccessPermissionMapper
import person.mapper.ProfileDomainToDataMapper
import person.mapper.Sentinel
import configuration.NetworkClientConfigurationAccessor
import cloudconfig.CloudConfigurationAccessor
import personsource.PersonSource
import personremote.PersonRemoteSource

class PersonDataRepository(
    private val currentLocationSource: CurrentLocationSource,
    private val networkAccessRepository: NetworkAccessRepository,
    private val systemNetworkRepository: systemnetwork.SystemNetworkRepository,
    private val networkClientConfigurationAccessor: NetworkClientConfigurationAccessor,
    private val personRemoteSource: PersonRemoteSource,
    private val personLocalSource: PersonLocalSource,
    private val torreNixSettingsRepository: TorreNixSettingsRepository,
    private val personModelDataToDomainMapper: PersonDataToDomainMapper2,
    private val personDetailsModelDataToDomainMapper: PersonDetailsDataToDomainMapper,
    private val createPersonModelDomainToDataMapper: NewPersonDomainToDataMapper,
    private val deletePersonRequestDomainToDataMapper: DeletePersonRequestDomainToDataMapper,
    private val networkAccessDetailsDomainToDataModelMapper: NetworkAccessIdDomainToDataModelMapper,
    private val personWithAccessPermissionAndSecurityPolicyModelDataToDomainMapper: TorreNixPersonMapper,
    private val updatePersonEmailAndPermissionDomainToDataModelMapper: PersonDomainToDataMapper2,
    private val updatePersonProfileDomainToDataModelMapper: ProfileDomainToDataMapper,
    private val personWithAccessPermissionModelDataToDomainMapper: PersonWithAccessDataToDomainMapper,
    // Accepted by the constructor but not kept by this repository
    checkIsPersonProfileDefaultMapper: Sentinel,
    private val personProfileDomainToDataModelMapper: PersonProfileDomainToDataMapper,
    private val personSource: PersonSource,
    private val createPersonWithNameDomainToDataMapper: PersonWithAccessPermissionMapper,
    private val cloudConfigurationAccessor: CloudConfigurationAccessor,
    private val customerLocalDataSource: CustomerRepository
) : PersonRepository {

    override suspend fun createPerson(
        request: CreatePersonDomainModel
    ): String {
        // Suspends until the current location flow emits a non-null value, so creation waits if no
        // location is available yet.
        val isFlexLocation =
            currentLocationSource.get().filterNotNull().first().isFlexLocation
        val locationId =
            networkClientConfigurationAccessor.getLocationId()
        // Only UnprocessedDomainException from the remote create is translated, into an email
        // error that wraps it; every other exception propagates unchanged, and nothing after it
        // runs.
        val personId = try {
            personRemoteSource.createPerson(
                createPersonModelDomainToDataMapper.map(
                    NewPersonDomainToDataMapper.MapperInput(
                        request,
                        locationId,
                        isFlexLocation
                    )
                )
            )
        } catch (ex: UnprocessedDomainException) {
            throw IllegalPersonEmailDomainException(ex)
        }
        // Needs the id returned by the remote create, so it must come after it; if this update
        // throws, the person already exists remotely but the cache is not refreshed and no id is
        // returned.
        torreNixSettingsRepository.updateTorreNixSettings(
            UpdateTorreNixSettingsRequestDomainModel.withAlwaysUpdateDigitalShieldSettings(
                request.digitalShieldSettings,
                Identity.PersonIdentity.Person(personId)
            )
        )
        // The returned list is discarded; the call runs only so that later CACHE_ONLY reads
        // include the new person.
        getAndCacheRemotePeople()
        return personId
    }

    override suspend fun deletePerson(
        request: DeletePersonRequestDomainModel
    ) {
        // The refresh sits inside the try, so the exception type caught below is translated
        // whether it comes from the delete or from the refresh.
        try {
            personRemoteSource.deletePerson(
                deletePersonRequestDomainToDataMapper.map(request)
            )
            getAndCacheRemotePeople()
        } catch (ex: IllegalSyraVoOfThisDeviceDomainException) {
            // Rethrows a new exception of the same type built only from the message, with a null
            // message becoming an empty string; the caught instance is not passed along.
            throw IllegalSyraVoOfThisDeviceDomainException(ex.message.orEmpty())
        }
    }

    // CACHE_ONLY searches the local cache only and throws PersonNotFoundDomainException when no
    // entry matches, with no network fallback; every other policy delegates to the remote lookup
    // below. For example, a cache holding ids "a" and "b" with CACHE_ONLY and id "c" throws, while
    // NETWORK_ONLY with "c" asks the remote source.
    override suspend fun person(cachePolicy: CachePolicy, personId: String): PersonDomainModel {
        return when (cachePolicy) {
            CachePolicy.CACHE_ONLY -> {
                personLocalSource.getPeople().firstOrNull { person ->
                    person.personId == personId
                }?.let(personModelDataToDomainMapper::map)
                    ?: throw PersonNotFoundDomainException()
            }

            else -> person(personId)
        }
    }

    override suspend fun person(personId: String): PersonDomainModel {
        return try {
            // Goes straight to the remote source and neither reads nor writes the local cache.
            personRemoteSource.getPerson(personId)
                .let(personModelDataToDomainMapper::map)
        } catch (ex: PersonNotFoundDataException) {
            // The data-layer not-found exception becomes the domain one, without the original
            // attached as its cause.
            throw PersonNotFoundDomainException()
        }
    }

    override suspend fun people(cachePolicy: CachePolicy): List<PersonDomainModel> {
        return when (cachePolicy) {
            // An empty cache counts as a miss: a cache with 0 people triggers a network fetch that
            // also overwrites the cache, while a cache with 3 people returns those 3 without any
            // network call.
            CachePolicy.CACHE_ELSE_NETWORK -> {
                localPeople().takeIf {
                    it.isNotEmpty()
                } ?: getAndCacheRemotePeople()
            }

            // NETWORK_ONLY and every policy not listed take the same refreshing path.
            CachePolicy.NETWORK_ONLY -> getAndCacheRemotePeople()
            CachePolicy.CACHE_ONLY -> localPeople()
            else -> getAndCacheRemotePeople()
        }
    }

    override suspend fun peopleCachedFlow(): Flow<List<PersonDomainModel>> {
        // Each emission from the person source triggers a NETWORK_ONLY read, which reads that
        // source's first value again and saves it to the cache; the emitted list itself is
        // ignored.
        return personSource.getPeople().map {
            people(CachePolicy.NETWORK_ONLY)
        }
    }

    override suspend fun personDetails(personId: String): PersonDetailsDomainModel {
        // Three sources are read in order: remote person details, the network access list (cache
        // first, then network), and the gateway address.
        val personDetailsData = personRemoteSource.getPersonDetails(personId = personId)
        val networkAccessData = networkAccessRepository.getAllNetworkAccessDetails(
            policy = CachePolicy.CACHE_ELSE_NETWORK
        ).map(networkAccessDetailsDomainToDataModelMapper::map)
        return personDetailsModelDataToDomainMapper.map(
            PersonDetailsDataToDomainMapper.PersonDetailsInput(
                personDetails = personDetailsData,
                networkAccess = networkAccessData,
                network = systemNetworkRepository.getGatewayAddress()
            )
        )
    }

    // Reads the first value of personSource.getPeople() and overwrites the local cache with it, so
    // every caller that "refreshes" also updates what CACHE_ONLY and localPeople() will return
    // afterwards.
    private suspend fun getAndCacheRemotePeople(): List<PersonDomainModel> {
        // Reads the first value of personSource.getPeople() and saves it to the local cache.
        return personSource.getPeople().first().also { people ->
            personLocalSource.savePeople(people = people)
        }.map(personModelDataToDomainMapper::map)
    }

    // Returns whatever the local cache holds, mapped, without any network fallback.
    private suspend fun localPeople(): List<PersonDomainModel> {
        return personLocalSource.getPeople()
            .map(personModelDataToDomainMapper::map)
    }

    override suspend fun personWithAccessPermission(personId: String): PersonWithAccessPermission {
        return try {
            val personWithAccessPermissionData = personRemoteSource.getPersonWithAccess(personId)
            personWithAccessPermissionModelDataToDomainMapper.map(personWithAccessPermissionData)
        } catch (ex: PersonNotFoundDataException) {
            // Unlike the single-person lookup, the data-layer exception is passed on as the cause.
            throw PersonNotFoundDomainException(ex)
        }
    }

    override suspend fun personWithAccessPermissionAndTorreNixSettings(personId: String): PersonWithAccessPermissionAndSecurityPolicy {
        // Settings are fetched before the remote person data, and the AI flag is read when the
        // mapper input is built, so the result reflects the flag at call time.
        val digitalShieldSettings =
            torreNixSettingsRepository.getTorreNixSettings(
                Identity.PersonIdentity.Person(personId)
            )
        val personWithAccessPermission =
            personRemoteSource.getPersonWithAccessPermissionData(personId)
        return personWithAccessPermissionAndSecurityPolicyModelDataToDomainMapper.map(
            TorreNixPersonMapper.MapperInput(
                torreNixSettings = digitalShieldSettings,
                PersonWithAccessPermission = personWithAccessPermission,
                isAiSecurityEnabled = isAiSecurityEnabled()
            )
        )
    }

    override suspend fun updatePersonEmailDigitalSettingsAndPermission(
        request: UpdatePersonEmailDigitalSettingsAndPermissionDomainModel
    ) {
        // Three remote calls run in sequence: email and permission, then profile, then protection
        // settings; if a later one throws, the earlier ones are not rolled back.
        personRemoteSource.updatePersonEmail(
            updatePersonEmailAndPermissionDomainToDataModelMapper.map(request)
        )
        personRemoteSource.updateDravaFenProfile(
            personProfileDomainToDataModelMapper.map(
                PersonProfileDomainToDataMapper.MapperInput(personId = request.personId, profile = request.profile)
            )
        )
        // Wraps the request's settings with withAlwaysUpdateDigitalShieldSettings for this person;
        // the people cache is not refreshed after any of these updates.
        val digitalShieldSettings = UpdateTorreNixSettingsRequestDomainModel.withAlwaysUpdateDigitalShieldSettings(
            request.updateTorreNixSettings,
            Identity.PersonIdentity.Person(request.personId)
        )
        torreNixSettingsRepository.updateTorreNixSettings(digitalShieldSettings)
    }

    override suspend fun updateDravaFenProfile(request: UpdateDravaFenProfileRequestDomainModel) {
        personRemoteSource.updateDravaFenProfile(
            updatePersonProfileDomainToDataModelMapper.map(request)
        )
        // The request's settings object is passed on as it is, without the wrapping used in the
        // email update above, and only after the profile update succeeds.
        torreNixSettingsRepository.updateTorreNixSettings(request.torreNixSettings)
    }

    override suspend fun createPersonWithName(request: CreatePersonWithNameDomainModel): String {
        // A missing email becomes an empty string, so the mapper always receives a non-null value.
        val personEmail =
            customerLocalDataSource.userEmail()
                .orEmpty()
        // Returns the id from the remote source directly; unlike createPerson it neither updates
        // settings nor refreshes the cache.
        return personRemoteSource.createPersonWithName(
            createPersonWithNameDomainToDataMapper.map(
                PersonWithAccessPermissionMapper.MapperInput(request, personEmail)
            )
        )
    }

    // Each flag is read from cloud configuration on every call rather than stored.
    override fun isAiSecurityEnabled() =
        cloudConfigurationAccessor.getBoolean(PersonFeatureFlags.AI_SECURITY)

    override fun isPersonDetailsEnabled() =
        cloudConfigurationAccessor.getBoolean(PersonDetailsFeatureFlags.PERSON_DETAILS)

    // The people-at-home card's switch, read from cloud configuration like the flags above.
    override fun isLoadFromCloudAfterError() =
        cloudConfigurationAccessor.getBoolean(featureflags.PeopleAtHomeEnabledFlag)
}
