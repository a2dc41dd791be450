/*
 * Keeps an in-memory person cache in step with a remote service and a persisted copy. Startup
 * first loads the persisted list, then refreshes from the service. A refresh maps the API models
 * to data models, attaches the MAC addresses of cached devices that share each person's id, then
 * emits and saves the result together. It also schedules a timeout job for each person with
 * auto-expiry enabled and cancels the job for everyone else. getPeople fetches only when the cache
 * is empty.
 */
package com.galdenix.wifi.data.person.datasource

import person.mapper.PersonApiToDataMapper
import app.cache.CacheProvider
import com.galdenix.wifi.data.device.model.DeviceDataModel
import com.galdenix.wifi.data.jobscheduler.Job
import com.galdenix.wifi.data.jobscheduler.JobScheduler
import com.galdenix.wifi.data.person.datasource.remote.PersonService
import com.galdenix.wifi.data.person.model.PersonDataModel
import com.galdenix.wifi.data.person.model.PersonApiModel as PersonModel
import app.data.repository.PrimitivePreferences
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.Flow
import app.timezone.EpochMillisConverter
import x11.PersonPersistenceKeys
import personsource.PersonSource

class PersonDataSource(
    cacheProvider: CacheProvider,
    private val personService: PersonService,
    private val primitivePersistenceDataAccessor: PrimitivePreferences,
    private val personModelApiToDataMapper: PersonApiToDataMapper,
    private val jobScheduler: JobScheduler,
    private val localDateTimeToLongMapper: EpochMillisConverter
) : PersonSource {

    private val personCache = cacheProvider.getCollectionCache<PersonDataModel>()
    /**
     * Only read, to attach MAC addresses during refresh; nothing shown here writes to it.
     */
    private val deviceCache = cacheProvider.getCollectionCache<DeviceDataModel>()

    override suspend fun initialize() {
        // Persisted data is emitted first, so the cache holds a list before the network call;
        // refresh then replaces it.
        loadFromPersistence()
        refresh()
    }

    /** Resets the person-cache and removes persisted copy. */
    override suspend fun unInitialize() {
        personCache.clear()
        primitivePersistenceDataAccessor.remove(PersonPersistenceKeys.people.key)
    }

    override suspend fun loadFromPersistence() {
        // A null result, meaning nothing was persisted, leaves the cache untouched.
        primitivePersistenceDataAccessor.getComplexObject<Collection<PersonDataModel>>(PersonPersistenceKeys.people)?.let { persistedData ->
            personCache.emit {
                persistedData
            }
        }
    }

    /** Manually invokes a refresh on the list of people and devices from the service. */
    override suspend fun refreshPeopleAndDevices() {
        refresh()
    }

    override suspend fun refresh() {
        val personApiModels = personService.fetchPeople()
        // Takes the current device snapshot; a person with no matching device gets an empty
        // address list.
        val devices = deviceCache.flow.first()
        val personDataModels: List<PersonDataModel> = personApiModels.mapToPersonModels().map { person ->
            val personId = person.personId
            person.copy(
                deviceMacAddresses = devices
                    .filter { it.personId == personId }
                    .map { it.macAddress }
            )
        }

        personCache.emit {
            // Saving inside the emit block keeps the persisted list identical to the emitted one.
            personDataModels.saveToPersistence()
            personDataModels
        }

        // Schedule a refresh for when a person's timeout auto-expires, otherwise drop any pending one.
        personApiModels.forEach {
            if (it.timeoutInfo?.autoExpire?.enabled == true) {
                // The job id is built the same way as the one cancelled below, and the job's
                // action is refresh itself, so each expiry re-fetches and reschedules.
                val timeoutJob = Job(
                    "${it.personId}.personTimeoutId",
                    { refresh() }
                )
                // Null when no expiry time is given; the value passed to schedule is then 0.
                val epochMillis = it.timeoutInfo?.autoExpire?.expiresAt?.let { expiresAt ->
                    localDateTimeToLongMapper.toEpochMillis(expiresAt)
                }
                jobScheduler.schedule(
                    epochMillis ?: 0L,
                    timeoutJob
                )
            } else jobScheduler.cancel("${it.personId}.personTimeoutId")
        }
    }

    override suspend fun isLocationOwnerAdded(): Boolean {
        // Always queries the service directly rather than the cache.
        return personService.fetchPeople().isNotEmpty()
    }

    override suspend fun getPeople(): Flow<Collection<PersonDataModel>> {
        // Runs only on an empty cache; unlike refresh, these models carry no device MAC addresses.
        return personCache.emitOnEmpty {
            val persons = personService.fetchPeople().mapToPersonModels()
            persons.saveToPersistence()
        }.flow
    }

    override suspend fun cancelScheduledJobs() {
        jobScheduler.cancelAll()
    }

    /**
     * Preserves input order; an empty collection yields an empty list.
     */
    fun Collection<PersonModel>.mapToPersonModels(): List<PersonDataModel> {
        return map { personModelApiToDataMapper.map(it) }
    }

    /**
     * Returns the receiver so it can be the last expression of an emit block.
     */
    private fun Collection<PersonDataModel>.saveToPersistence(): Collection<PersonDataModel> {
        primitivePersistenceDataAccessor.setComplexObject(PersonPersistenceKeys.people, this)
        return this
    }
}
