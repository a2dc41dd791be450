/*
 * Reads and edits the approved and blocked host-address lists of a remote security policy, scoped
 * by a DataContext that is a device, a location, a person id or a device owner. Each public method
 * picks the service for its context through an exhaustive when. For a device context it first asks
 * the in-memory device DAO whether the device belongs to a person, and if so it calls the person
 * service instead. Add calls take the updated list from the action response, except for device
 * owners, where the list is read again after the action. Removals check the HTTP status and then
 * always re-read the list through getFromRemote, and every API entry is mapped with
 * hostAddressApiToDataMapper.
 */
package com.galdenix.common.data.torrenix.datasource.remote

import api.HostAddressActionApiRequest
import api.HostAddressListApiResponse
import com.galdenix.common.data.torrenix.datasource.remote.exception.RemovalFailedDataException
import com.galdenix.common.data.torrenix.datasource.remote.service.DeviceSecurityPolicyService
import com.galdenix.common.data.torrenix.datasource.remote.service.LocationSecurityPolicyService
import com.galdenix.common.data.torrenix.datasource.remote.service.PersonSecurityPolicyService
import com.galdenix.wifi.data.torrenix.datasource.remote.service.DeviceOwnerLocationSecurityPolicyService
import dao.InMemoryDeviceDao
import datacontext.DataContext
import mapper.HostAddressApiToDataMapper
import mapper.ModifyHostAddressRequestDataToApiMapper
import model.HostAddressData
import model.HostAddressModifyRequestData
import query.GetHostAddressesRequest
import query.GetHostAddressesRequestType
import whitelist.HostAddressWhitelistApiToDataMapper

/**
 * Holds no state of its own; the device-to-person lookup is read from inMemoryDeviceDao on each
 * call, so the routing follows whatever that DAO holds at that moment.
 */
internal class HostAddressRemoteDataSource(
    private val locationSecurityPolicyService: LocationSecurityPolicyService,
    private val personSecurityPolicyService: PersonSecurityPolicyService,
    private val deviceSecurityPolicyService: DeviceSecurityPolicyService,
    private val deviceOwnerLocationSecurityPolicyService: DeviceOwnerLocationSecurityPolicyService,
    private val hostAddressApiToDataMapper: HostAddressApiToDataMapper,
    private val modifyHostAddressRequestDataToApiMapper: ModifyHostAddressRequestDataToApiMapper,
    hostAddressWhitelistApiToDataMapper: HostAddressWhitelistApiToDataMapper,
    private val inMemoryDeviceDao: InMemoryDeviceDao,
) {

    /**
     * Returns null only when the policy response has no whitelistAndBlacklist block; a present
     * block with no entries yields an empty list instead.
     */
    suspend fun get(request: GetHostAddressesRequest): List<HostAddressData>? {
        val applicableApiResponse =
            getFromRemote(request.dataContext) ?: return null
        // The when has no else branch, so it must cover every GetHostAddressesRequestType; a new
        // entry type will not compile until it is handled here.
        val applicableEntryList = when (request.entryType) {
            GetHostAddressesRequestType.WHITELIST -> applicableApiResponse.whiteList
            GetHostAddressesRequestType.BLACKLIST -> applicableApiResponse.blackList
        }
        return applicableEntryList.map {
            hostAddressApiToDataMapper.map(it)
        }
    }

    /**
     * Returns the whitelist as it stands after the approval, mapped to data models; a response
     * without whitelistAndBlacklist gives an empty list.
     */
    suspend fun addApprovedEntry(request: HostAddressModifyRequestData): List<HostAddressData> {
        val apiRequest =
            modifyHostAddressRequestDataToApiMapper.map(request)
        val responseAddress: List<HostAddressActionApiRequest>? = when (request.dataContext) {
            is DataContext.Device -> {
                // For example, if the stored device has address "abc", the approval goes to the
                // person service with id "abc"; a null or blank address keeps the device path
                // keyed by the MAC in dataContext.value.
                when (val resolved = resolveAddress(request.dataContext)) {
                    is DataContext.Person.Id -> {
                        personSecurityPolicyService.approve(resolved.value, apiRequest)
                            .whitelistAndBlacklist?.whiteList
                    }

                    else -> {
                        deviceSecurityPolicyService.approve(
                            request = apiRequest,
                            deviceMac = request.dataContext.value
                        ).whitelistAndBlacklist?.whiteList
                    }
                }
            }

            is DataContext.Location -> {
                locationSecurityPolicyService.approve(apiRequest).whitelistAndBlacklist?.whiteList
            }

            is DataContext.Person.Id -> {
                personSecurityPolicyService.approve(request.dataContext.value, apiRequest)
                    .whitelistAndBlacklist?.whiteList
            }

            is DataContext.Person.DeviceOwner -> {
                // The result of approveWebsite is not read; the whitelist comes from a separate
                // fetch, so this call must finish before getFromRemote or the new entry may be
                // missing.
                deviceOwnerLocationSecurityPolicyService.approveWebsite(apiRequest)
                getFromRemote(request.dataContext)?.whiteList
            }

        }

        // A missing list and an empty list both reach the caller as emptyList, so callers cannot
        // tell them apart.
        return responseAddress?.map {
            hostAddressApiToDataMapper.map(it)
        } ?: emptyList()
    }

    /**
     * Mirrors addApprovedEntry but sends block calls and returns the blacklist from the same
     * response shapes.
     */
    suspend fun addBlockedEntry(request: HostAddressModifyRequestData): List<HostAddressData> {
        val apiRequest =
            modifyHostAddressRequestDataToApiMapper.map(request)
        val responseAddress: List<HostAddressActionApiRequest>? = when (request.dataContext) {
            is DataContext.Device -> {
                when (val resolved = resolveAddress(request.dataContext)) {
                    is DataContext.Person.Id -> {
                        personSecurityPolicyService.block(resolved.value, apiRequest)
                            .whitelistAndBlacklist?.blackList
                    }

                    else -> {
                        deviceSecurityPolicyService.block(
                            request = apiRequest,
                            deviceMac = request.dataContext.value
                        ).whitelistAndBlacklist?.blackList
                    }
                }
            }

            is DataContext.Location -> {
                locationSecurityPolicyService.block(apiRequest).whitelistAndBlacklist?.blackList
            }

            is DataContext.Person.Id -> {
                personSecurityPolicyService.block(request.dataContext.value, apiRequest)
                    .whitelistAndBlacklist?.blackList
            }

            is DataContext.Person.DeviceOwner -> {
                // As with approval, the blocked list is fetched after blockWebsite returns, not
                // taken from its response.
                deviceOwnerLocationSecurityPolicyService.blockWebsite(apiRequest)
                getFromRemote(request.dataContext)?.blackList
            }
        }
        return responseAddress?.map {
            hostAddressApiToDataMapper.map(it)
        } ?: emptyList()
    }

    /**
     * Removes entry from the approved list of the context's owner, then returns the whole
     * whitelist read back from the server.
     */
    suspend fun removeApprovedEntry(
        entry: String,
        dataContext: DataContext
    ): List<HostAddressData> {
        val remoteResource = when (dataContext) {
            is DataContext.Device -> {
                when (val resolved = resolveAddress(dataContext)) {
                    is DataContext.Person.Id -> {
                        personSecurityPolicyService.unapprove(resolved.value, entry)
                    }

                    else -> {
                        deviceSecurityPolicyService.unapprove(
                            hostAddress = entry,
                            deviceMac = dataContext.value
                        )
                    }
                }
            }

            is DataContext.Location -> {
                locationSecurityPolicyService.unapprove(
                    hostAddress = entry
                )
            }

            is DataContext.Person.Id -> {
                personSecurityPolicyService.unapprove(
                    hostName = dataContext.value,
                    hostAddress = entry
                )
            }

            is DataContext.Person.DeviceOwner -> {
                deviceOwnerLocationSecurityPolicyService.unapproveWebsite(
                    hostAddress = entry
                )
            }

        }
        // Only 2xx counts as success: 204 passes, while 304 or 404 throws before anything is
        // re-read, and the exception carries the response's toString text.
        if (remoteResource.response.statusCode !in 200..299) {
            throw RemovalFailedDataException(causeStacktraceText = remoteResource.toString())
        }
        // The re-read uses the original dataContext, so for a Device the list is fetched by MAC
        // through the device service, even when the removal itself went to the person service.
        return getFromRemote(dataContext)?.whiteList?.map {
            hostAddressApiToDataMapper.map(it)
        } ?: emptyList()
    }

    /**
     * Same flow as removeApprovedEntry, using the unblock calls and returning the blacklist.
     */
    suspend fun removeBlockedEntry(entry: String, dataContext: DataContext): List<HostAddressData> {
        val remoteResource = when (dataContext) {
            is DataContext.Device -> {
                when (val resolved = resolveAddress(dataContext)) {
                    is DataContext.Person.Id -> {
                        personSecurityPolicyService.unblock(resolved.value, entry)
                    }

                    else -> {
                        deviceSecurityPolicyService.unblock(
                            hostAddress = entry,
                            deviceMac = dataContext.value
                        )
                    }
                }
            }

            is DataContext.Location -> {
                locationSecurityPolicyService.unblock(
                    hostAddress = entry
                )
            }

            is DataContext.Person.Id -> {
                personSecurityPolicyService.unblock(
                    hostName = dataContext.value,
                    hostAddress = entry
                )
            }

            is DataContext.Person.DeviceOwner -> {
                deviceOwnerLocationSecurityPolicyService.unblockWebsite(
                    hostAddress = entry
                )
            }
        }
        // The same 2xx rule as for removing approvals; a failed unblock raises
        // RemovalFailedDataException and the list is not re-read.
        if (remoteResource.response.statusCode !in 200..299) {
            throw RemovalFailedDataException(causeStacktraceText = remoteResource.toString())
        }
        // Returns an empty list when the re-read has no whitelistAndBlacklist block, so an empty
        // result does not prove the list is empty on the server.
        return getFromRemote(dataContext)?.blackList?.map {
            hostAddressApiToDataMapper.map(it)
        } ?: emptyList()
    }

    /**
     * Makes one read per call with no caching, so each caller's re-read costs another request.
     * Device and person responses nest the lists under actionData, while location and device-owner
     * responses carry them at the top level. Device contexts are read here by MAC without
     * resolveAddress.
     */
    private suspend fun getFromRemote(dataContext: DataContext): HostAddressListApiResponse? {
        return when (dataContext) {
            is DataContext.Device -> {
                deviceSecurityPolicyService.get(dataContext.value)
                    .actionData.whitelistAndBlacklist
            }

            is DataContext.Location -> {
                locationSecurityPolicyService.get().whitelistAndBlacklist
            }

            is DataContext.Person.Id -> {
                personSecurityPolicyService.getPerson(dataContext.value).actionData
                    .whitelistAndBlacklist
            }

            is DataContext.Person.DeviceOwner -> {
                deviceOwnerLocationSecurityPolicyService.getSecurityPolicy().whitelistAndBlacklist
            }

        }
    }

    // A device whose stored address is set and not blank is handled as that person's context.
    private fun resolveAddress(device: DataContext.Device) =
        inMemoryDeviceDao.getDevice(device.value).address?.takeIf { it.isNotBlank() }
            ?.let { DataContext.Person.Id(value = it) }
            ?: device
}
