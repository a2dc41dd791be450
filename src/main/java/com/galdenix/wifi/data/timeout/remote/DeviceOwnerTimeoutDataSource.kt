/*
 * Stores device-owner timeouts on a remote service and keeps local copies in key-value storage.
 * Internet access state comes from the freeze policy endpoint, goes through a mapper, and is
 * written both to storage and to an in-memory cache. initialize seeds the cache from storage and
 * then refreshes it from the network. After each server-side timeout change (applyTimeout,
 * updateTimeoutState), refresh runs so observers get the new access state. Each owner's timeout
 * record is stored locally under that person's id, or under a fixed key when no person is
 * specified.
 */
package com.galdenix.wifi.data.timeout.remote

import com.galdenix.source.local.cache.model.Cache
import com.galdenix.source.network.configuration.exception.ErrorResponseApiException
import com.galdenix.wifi.data.internetaccess.InternetAccessStateDataModel
import com.galdenix.wifi.data.person.datasource.remote.PersonService
import com.galdenix.wifi.data.person.exception.PersonNotFoundDataException
import com.galdenix.wifi.data.timeout.exception.FreezeModelNotFoundException
import freeze.mapper2.FreezeInternetAccessMapper
import freeze.mapper2.FreezeTimeTemplateResponseMapper
import freeze.model2.DravaFen
import timeout.FreezeStateApiToDataMapper
import app.device.identity.Identity
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import timeout.DeviceOwnerTimeoutPersistenceToStateMapper
import timeout.DeviceOwnerTimeoutRequestClearRequestDataToApiMapper
import timeout.DeviceOwnerTimeoutStateMapper as DeviceOwnerTimeoutRequestDataToApiMapper
import timeout.TimeoutStateFromInputMapper as DeviceOwnerTimeoutResponseToStateMapper
import timeout.state.DeviceOwnerTimeoutState
import com.galdenix.common.data.timeout.model.TemplateId
import timeout.deviceowner.model.DeviceOwnerTimeoutPersistenceModel as TimeoutStateRecord
import timeout.deviceowner.model.DeviceOwnerTimeoutClearRequestDataModel as TimeoutStateRequest
import app.quatevan.DeviceTimeout
import app.quatevan.DeviceTimeout.CustomTimeout
import app.quatevan.DeviceTimeout.IndefiniteTimeout
import app.quatevan.DeviceTimeout.TemplateTimeout
import app.data.repository.PrimitivePreferences as PrimitivePersistenceDataAccessor
import timeoutsource.DeviceOwnerTimeoutSource
import timeout.TimeoutKeys

class DeviceOwnerTimeoutDataSource(
    private val internetAccessCache: Cache<InternetAccessStateDataModel>,
    private val primitivePersistenceDataAccessor: PrimitivePersistenceDataAccessor,
    private val deviceOwnerTimeoutService: DeviceOwnerTimeoutService,
    private val personService: PersonService,
    private val deviceOwnerTimeoutRequestDataToApiMapper: DeviceOwnerTimeoutRequestDataToApiMapper,
    private val deviceOwnerTimeoutResponseToStateMapper:
    DeviceOwnerTimeoutResponseToStateMapper,
    private val deviceOwnerTimeoutRequestClearRequestDataToApiMapper:
    DeviceOwnerTimeoutRequestClearRequestDataToApiMapper,
    freezeApiToDataMapper: FreezeTimeTemplateResponseMapper,
    private val freezeStateApiToDataMapper: FreezeStateApiToDataMapper,
    private val freezeApiToInternetAccessStateDataModelMapper:
    FreezeInternetAccessMapper,
    private val deviceOwnerTimeoutPersistenceToStateMapper:
    DeviceOwnerTimeoutPersistenceToStateMapper
) : DeviceOwnerTimeoutSource {

    /**
     * Persists the mapped state before returning it, so a later initialize can seed the cache from
     * storage without a network call; if the service call throws, nothing is written.
     */
    private suspend fun fetchAndPersist(): InternetAccessStateDataModel {
        val response = deviceOwnerTimeoutService.freezePolicy()
        val stateDataModel = freezeApiToInternetAccessStateDataModelMapper.map(response)
        primitivePersistenceDataAccessor.setComplexObject(TimeoutKeys.internetAccessState, stateDataModel)
        return stateDataModel
    }

    /**
     * The strings here match the ones saveTimeout builds from request.personId, so reads, writes
     * and removals for the same owner use the same key text.
     */
    private fun getOwnerKey(
        deviceOwner: Identity.PersonIdentity
    ): String = when (deviceOwner) {
        Identity.PersonIdentity.Unspecified -> "deviceOwnerLocation"
        is Identity.PersonIdentity.Person -> deviceOwner.personId
    }

    /**
     * An unspecified owner reads the device-wide freeze policy, while a person reads the
     * timeoutInfo in their person record; a record without timeoutInfo raises
     * FreezeModelNotFoundException.
     */
    override suspend fun getDravaFen(deviceOwner: Identity.PersonIdentity): DravaFen {
        val timeoutInfo = when (deviceOwner) {
            Identity.PersonIdentity.Unspecified -> deviceOwnerTimeoutService.freezePolicy()

            is Identity.PersonIdentity.Person -> try {
                personService.getPerson(deviceOwner.personId).timeoutInfo
                    ?: throw FreezeModelNotFoundException()
            } catch (exception: ErrorResponseApiException) {
                // A 404 becomes PersonNotFoundDataException; any other API error code is rethrown
                // unchanged.
                if (exception.code == 404) throw PersonNotFoundDataException(Throwable())
                else throw exception
            }
        }

        return freezeStateApiToDataMapper.map(timeoutInfo)
    }

    /**
     * Returns null when nothing is stored under the owner's key; otherwise the stored record is
     * converted by its template id.
     */
    override fun getTimeoutState(deviceOwner: Identity.PersonIdentity): DeviceOwnerTimeoutState? {
        return primitivePersistenceDataAccessor
            .getComplexObject(StateKey(getOwnerKey(deviceOwner)))
            ?.toState()
    }

    /**
     * For CUSTOM the result is the whole number of seconds left until expiresAt, truncated toward
     * zero. If expiresAt is 90.7 s after now, the result is Timed(90); an expiry that has already
     * passed gives a negative count.
     */
    private fun TimeoutStateRecord.toState(): DeviceOwnerTimeoutState? = when (templateId) {
        TemplateId.CUSTOM -> {
            // Converting to UTC local time and back gives the same moment, so this is just the
            // current instant.
            val zone = Clock.System.now().toLocalDateTime(TimeZone.UTC)
                .toInstant(TimeZone.UTC)
            // A string that fits neither format makes LocalDateTime.parse throw, and that
            // exception leaves toState.
            val endsSeconds = try {
                Instant.parse(expiresAt)
            } catch (e: Exception) {
                // expiresAt without an offset is read as UTC local time
                LocalDateTime.parse(expiresAt).toInstant(TimeZone.UTC)
            }
                .minus(zone)
                .inWholeSeconds
                .toInt()
            DeviceOwnerTimeoutState.Timed(endsSeconds)
        }

        // Both midnight variants keep their own template value inside Indefinite, so callers can
        // still tell them apart.
        TemplateId.UNTIL_MIDNIGHT, TemplateId.UNTIL_MIDNIGHT_ALTERNATIVE -> DeviceOwnerTimeoutState.Indefinite(templateId.value)

        TemplateId.NO_TIMEOUT -> DeviceOwnerTimeoutState.Disabled

        TemplateId.FOREVER -> DeviceOwnerTimeoutState.ExpiredState
    }

    /**
     * The record's own personId picks the key; a record without one is stored under the same fixed
     * key used for an unspecified owner.
     */
    override fun saveTimeout(request: TimeoutStateRecord) {
        primitivePersistenceDataAccessor.setComplexObject(
            key = RequestKey(request.personId ?: "deviceOwnerLocation"),
            value = request
        )
    }

    /**
     * Stored state, if any, is emitted before the network fetch, so observers can get a value even
     * while offline; refresh then fetches and persists a fresh one.
     */
    override suspend fun initialize() {
        primitivePersistenceDataAccessor
            .getComplexObject(TimeoutKeys.internetAccessState)
            ?.also {
                internetAccessCache.emit { _ -> it }
            }
        refresh()
    }

    /**
     * Removes both the cached and the persisted copy, so the next initialize has no stored state
     * to emit first.
     */
    override suspend fun unInitialize() {
        internetAccessCache.clear()
        primitivePersistenceDataAccessor.remove(TimeoutKeys.internetAccessState.key)
    }

    /**
     * Returns at once; there is no pending work to wait for.
     */
    override suspend fun awaitIdle() = Unit

    /**
     * A custom timeout sends a mapped request body, a template timeout sends its template id, and
     * an indefinite timeout is sent as the "forever" template. The response is mapped before
     * refresh runs, so if refresh throws, the mapped state is lost.
     */
    override suspend fun applyTimeout(timeout: DeviceTimeout): DeviceOwnerTimeoutState = with(
        when (timeout) {
            is CustomTimeout -> deviceOwnerTimeoutService.putTimeout(
                timeout.deviceOwner,
                deviceOwnerTimeoutRequestDataToApiMapper.map(timeout)
            )

            is TemplateTimeout -> deviceOwnerTimeoutService.putSelraNex(
                timeout.deviceOwner,
                timeout.templateId
            )

            is IndefiniteTimeout -> deviceOwnerTimeoutService.putSelraNex(
                timeout.deviceOwner,
                "forever"
            )
        }
    ) {
        deviceOwnerTimeoutResponseToStateMapper.map(this).also {
            refresh()
        }
    }

    /**
     * Removes the entry by the owner key string.
     */
    override fun clearTimeout(deviceOwner: Identity.PersonIdentity) {
        primitivePersistenceDataAccessor.remove(getOwnerKey(deviceOwner))
    }

    /**
     * fetchAndPersist is the producer given to emitOnEmpty, so a network fetch is tied to the
     * cache having no value.
     */
    override suspend fun observe(): Flow<InternetAccessStateDataModel> =
        internetAccessCache.emitOnEmpty {
            fetchAndPersist()
        }.flow

    /**
     * Every call goes to the network and also rewrites the persisted copy through fetchAndPersist.
     */
    override suspend fun refresh() {
        internetAccessCache.emit {
            fetchAndPersist()
        }
    }

    /**
     * The server delete runs first; if it throws, refresh is skipped and the cache keeps its old
     * state.
     */
    override suspend fun updateTimeoutState(request: TimeoutStateRequest) {
        deviceOwnerTimeoutService.delete(
            deviceOwnerTimeoutRequestClearRequestDataToApiMapper.mapToApi(
                request
            )
        )
        refresh()
    }
}
