/*
 * Reads and edits the approved and blocked host-address lists of a security policy through one of
 * four remote services, picked by the request's Identity: a person, the device owner's location
 * when no person is given, a single device, or the whole location for Identity.Empty. Writes for a
 * device first look the device up in DeviceSource. If the device has a non-blank owner personId,
 * the write goes to that person's policy instead. Every list that comes back is mapped item by
 * item with hostAddressApiToDataMapper. Add and remove calls return the list after the change, and
 * removals check the HTTP status and then fetch the policy again to build that list.
 */
package com.galdenix.torrenix.data.datasource.remote

import com.galdenix.torrenix.data.datasource.remote.exception.RemovalFailedDataException
import com.galdenix.torrenix.data.datasource.remote.model.HostAddressApiModel as HostAddressApi
import com.galdenix.torrenix.data.datasource.remote.model.HostAddressActionApiResponse as PolicyResponse
import com.galdenix.torrenix.data.datasource.remote.model.HostAddressCollectionApiModel
import com.galdenix.torrenix.data.datasource.remote.service.DeviceOwnerLocationSecurityPolicyService
import com.galdenix.torrenix.data.datasource.remote.service.DeviceSecurityPolicyService
import com.galdenix.torrenix.data.datasource.remote.service.LocationSecurityPolicyService
import com.galdenix.torrenix.data.datasource.remote.service.PersonSecurityPolicyService
import com.galdenix.source.network.configuration.exception.ErrorResponseApiException
import com.galdenix.wifi.data.device.exception.DeviceNotFoundDataException
import com.galdenix.wifi.data.person.exception.PersonNotFoundDataException
import com.galdenix.wifi.domain.device.usecase.exception.DeviceNotFoundDomainException
import devicesource.DeviceSource
import io.ktor.http.HttpStatusCode
import app.security.model2.HostAddressDataModel as HostAddressData
import com.galdenix.torrenix.domain.model.hostaddress.HostAddressesListType as ListType
import app.security.model2.ModifyHostAddressRequestDataModel as SecurityEventDataModel
import app.device.identity.Identity
import kotlinx.coroutines.flow.first
import torrenix.mapper.HostAddressApiToDataMapper
import torrenix.mapper.SecurityEventDataToApiMapper
import torrenix.mapper.SecurityEventSummaryMapper
import torrenix.HostAddressesRequestDomainModel

/**
 * Holds no mutable fields, so calls share only the injected services, mappers and DeviceSource.
 */
internal class HostAddressRemoteDataSource(
    private val locationSecurityPolicyService: LocationSecurityPolicyService,
    private val personSecurityPolicyService: PersonSecurityPolicyService,
    private val deviceSecurityPolicyService: DeviceSecurityPolicyService,
    private val deviceOwnerLocationSecurityPolicyService: DeviceOwnerLocationSecurityPolicyService,
    private val hostAddressApiToDataMapper: HostAddressApiToDataMapper,
    private val modifyHostAddressRequestDataToApiMapper: SecurityEventDataToApiMapper,
    hostAddressWhitelistApiToDataMapper: SecurityEventSummaryMapper,
    private val deviceSource: DeviceSource,
) {
    /**
     * The when is used as an expression, so it must cover every ListType value, and a new value
     * must be handled here before this compiles. Returns an empty list, not null, when the server
     * sends no list back.
     */
    suspend fun addEntry(
        request: SecurityEventDataModel,
    ): List<HostAddressData> {
        return when (request.listType) {
            ListType.APPROVED -> addApprovedEntry(request)
            ListType.BLOCKED -> addBlockedEntry(request)
        }
    }

    /**
     * Unlike addEntry, returns null when the policy has no websites section or the selected list
     * is absent. An empty list from the server stays an empty list.
     */
    suspend fun get(request: HostAddressesRequestDomainModel): List<HostAddressData>? {
        return getFromRemote(request.dataContext)?.let { response ->
            val container = when (request.listType) {
                ListType.APPROVED -> response.whitelisted
                ListType.BLOCKED -> response.blacklisted
            }
            container?.map { hostAddressApiToDataMapper.map(it) }
        }
    }

    /**
     * Reads the current websites section for one identity. Person and Device reads go through
     * helpers that turn a 404 into a not-found data exception, while the Unspecified and Empty
     * branches call their service directly, so their errors pass through unchanged. A Device is
     * read from its own device policy by MAC address here, without resolving its owner through
     * DeviceSource.
     */
    private suspend fun getFromRemote(dataContext: Identity): HostAddressCollectionApiModel? {
        return when (dataContext) {
            is Identity.PersonIdentity.Person -> personSecurityPolicy(dataContext.personId)
            is Identity.PersonIdentity.Unspecified -> deviceOwnerLocationSecurityPolicyService.get()
            is Identity.Device -> deviceSecurityPolicy(dataContext.macAddress)
            Identity.Empty -> locationSecurityPolicyService.get()
        }.websites
    }

    /**
     * Catching Exception also catches coroutine cancellation, but every branch rethrows, so only
     * an ErrorResponseApiException with code 404 changes type: it becomes
     * DeviceNotFoundDataException wrapping the original. A 500, for example, is rethrown as is.
     */
    private suspend fun deviceSecurityPolicy(macAddress: String): PolicyResponse {
        return try {
            deviceSecurityPolicyService.get(macAddress).securityPolicy
        } catch (exception: Exception) {
            when (exception) {
                is ErrorResponseApiException -> {
                    if (exception.code == HttpStatusCode.NotFound.value) {
                        throw DeviceNotFoundDataException(exception)
                    }
                    throw exception
                }

                else -> throw exception
            }
        }
    }

    /**
     * Same mapping as deviceSecurityPolicy, except that a 404 becomes PersonNotFoundDataException.
     */
    private suspend fun personSecurityPolicy(personId: String): PolicyResponse {
        return try {
            personSecurityPolicyService.get(personId).securityPolicy
        } catch (exception: Exception) {
            when (exception) {
                is ErrorResponseApiException -> {
                    if (exception.code == HttpStatusCode.NotFound.value) {
                        throw PersonNotFoundDataException(exception)
                    }
                    throw exception
                }

                else -> throw exception
            }
        }
    }

    private suspend fun addApprovedEntry(
        request: SecurityEventDataModel,
    ): List<HostAddressData> {
        // The request is mapped once, and that same body is sent to whichever service the identity
        // selects.
        val requestApiModel = modifyHostAddressRequestDataToApiMapper.map(request)
        val approvedEntries: List<HostAddressApi>? = when (val identity = request.dataContext) {
            is Identity.PersonIdentity.Person -> {
                personSecurityPolicyService.approve(
                    personId = identity.personId,
                    requestBody = requestApiModel
                ).websites
            }

            is Identity.PersonIdentity.Unspecified -> {
                // The return value of this call is discarded, and the list comes from a second
                // request through getFromRemote. This branch therefore makes two network calls,
                // and if the refetch throws, the add fails even though the approve call went
                // through.
                deviceOwnerLocationSecurityPolicyService.approve(
                    requestBody = requestApiModel
                )
                getFromRemote(identity)
            }

            is Identity.Device -> {
                // For a device whose owner personId is, for example, "p1", the entry is approved
                // on person p1's policy. With a null or blank personId it goes to the device
                // policy. Throws DeviceNotFoundDomainException if DeviceSource does not list the
                // MAC.
                when (val context = resolveDeviceContext(identity)) {
                    is Identity.PersonIdentity.Person -> {
                        personSecurityPolicyService.approve(
                            personId = context.personId,
                            requestBody = requestApiModel
                        ).websites
                    }
                    else -> {
                        deviceSecurityPolicyService.approve(
                            requestBody = requestApiModel,
                            macAddress = identity.macAddress
                        ).websites
                    }
                }
            }

            Identity.Empty -> {
                locationSecurityPolicyService.approve(
                    websiteDns = requestApiModel
                ).websites
            }
        }?.whitelisted
        // Only the whitelisted part of the response is kept, and a null websites section or null
        // whitelisted gives an empty list.
        return approvedEntries?.map { hostAddressApiToDataMapper.map(it) } ?: emptyList()
    }

    /**
     * Mirrors addApprovedEntry with block calls and the blacklisted list, so a routing change made
     * in one needs the same edit in the other to keep them matching.
     */
    private suspend fun addBlockedEntry(
        request: SecurityEventDataModel,
    ): List<HostAddressData> {
        val requestApiModel = modifyHostAddressRequestDataToApiMapper.map(request)
        val blockedEntries: List<HostAddressApi>? = when (val identity = request.dataContext) {
            is Identity.PersonIdentity.Person -> {
                personSecurityPolicyService.block(
                    personId = identity.personId,
                    requestBody = requestApiModel
                ).websites
            }

            is Identity.PersonIdentity.Unspecified -> {
                // As in the approve path, the block response is dropped and the list is fetched
                // again.
                deviceOwnerLocationSecurityPolicyService.block(
                    requestBody = requestApiModel
                )
                getFromRemote(identity)
            }

            is Identity.Device -> {
                // Same owner resolution as in addApprovedEntry, so a device with an owner has the
                // entry blocked on the owner's person policy.
                when (val context = resolveDeviceContext(identity)) {
                    is Identity.PersonIdentity.Person -> {
                        personSecurityPolicyService.block(
                            personId = context.personId,
                            requestBody = requestApiModel
                        ).websites
                    }
                    else -> {
                        deviceSecurityPolicyService.block(
                            requestBody = requestApiModel,
                            macAddress = identity.macAddress
                        ).websites
                    }
                }
            }

            Identity.Empty -> {
                locationSecurityPolicyService.block(
                    websiteDns = requestApiModel
                ).websites
            }
        }?.blacklisted
        // A null websites section or null blacklisted gives an empty list.
        return blockedEntries?.map { hostAddressApiToDataMapper.map(it) } ?: emptyList()
    }

    /**
     * Removes by entryId, which is passed to the services as the dns value, then reloads the
     * approved list. The removal call returns a response whose status is checked, not a list.
     */
    suspend fun removeApprovedEntry(
        entryId: String,
        dataContext: Identity,
    ): List<HostAddressData> {
        // For example, status 204 passes and the list is refetched, while 404 or 500 throws
        // RemovalFailedDataException carrying response.toString(), and no refetch happens.
        val response = when (dataContext) {
            is Identity.PersonIdentity.Person -> {
                personSecurityPolicyService.unapprove(
                    personId = dataContext.personId,
                    dns = entryId
                )
            }

            is Identity.PersonIdentity.Unspecified -> {
                deviceOwnerLocationSecurityPolicyService.unapprove(
                    dns = entryId
                )
            }

            is Identity.Device -> {
                when (val context = resolveDeviceContext(dataContext)) {
                    is Identity.PersonIdentity.Person -> {
                        personSecurityPolicyService.unapprove(
                            personId = context.personId,
                            dns = entryId
                        )
                    }
                    else -> {
                        deviceSecurityPolicyService.unapprove(
                            dns = entryId,
                            macAddress = dataContext.macAddress
                        )
                    }
                }
            }

            Identity.Empty -> {
                locationSecurityPolicyService.unapprove(
                    dns = entryId
                )
            }
        }
        // Only a 2xx status counts as a successful removal
        if ((response.status.value in 200 until 300).not()) {
            throw RemovalFailedDataException(message = response.toString())
        }
        // A null websites section or null whitelisted after the refetch gives an empty list.
        return getFromRemote(dataContext)?.whitelisted?.map { hostAddressApiToDataMapper.map(it) }
            ?: emptyList()
    }

    /**
     * Same flow as removeApprovedEntry, using unblock and the blacklisted list.
     */
    suspend fun removeBlockedEntry(
        entryId: String,
        dataContext: Identity,
    ): List<HostAddressData> {
        val response = when (dataContext) {
            is Identity.PersonIdentity.Person -> {
                personSecurityPolicyService.unblock(
                    personId = dataContext.personId,
                    dns = entryId
                )
            }

            is Identity.PersonIdentity.Unspecified -> {
                deviceOwnerLocationSecurityPolicyService.unblock(
                    dns = entryId
                )
            }

            is Identity.Device -> {
                when (val context = resolveDeviceContext(dataContext)) {
                    is Identity.PersonIdentity.Person -> {
                        personSecurityPolicyService.unblock(
                            personId = context.personId,
                            dns = entryId
                        )
                    }
                    else -> {
                        deviceSecurityPolicyService.unblock(
                            dns = entryId,
                            macAddress = dataContext.macAddress
                        )
                    }
                }
            }
            Identity.Empty -> {
                locationSecurityPolicyService.unblock(
                    dns = entryId
                )
            }
        }
        // Only a 2xx status counts as a successful removal
        if ((response.status.value in 200 until 300).not()) {
            throw RemovalFailedDataException(message = response.toString())
        }
        return getFromRemote(dataContext)?.blacklisted?.map { hostAddressApiToDataMapper.map(it) }
            ?: emptyList()
    }

    private suspend fun resolveDeviceContext(device: Identity.Device): Identity {
        // Takes only the first emission of DeviceSource's flow, so it reads one snapshot and does
        // not wait for later updates. If several devices share the MAC, the first one wins. A
        // missing device throws the domain-layer exception, not DeviceNotFoundDataException.
        val matchingDevice = deviceSource.get().first().firstOrNull {
            it.macAddress == device.macAddress
        } ?: throw DeviceNotFoundDomainException()
        // Example: owner personId "p1" gives Person("p1"), while null, "" or "  " returns the
        // Device unchanged so the caller falls back to the device policy.
        return matchingDevice.personId
            ?.takeIf { it.isNotBlank() }
            ?.let { Identity.PersonIdentity.Person(personId = it) }
            ?: device
    }
}
