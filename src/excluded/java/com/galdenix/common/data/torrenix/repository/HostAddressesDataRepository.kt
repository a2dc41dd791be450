/*
 * Forwards host-address add, remove and get calls to the remote data source and maps each returned
 * item to a domain HostAddress. Add and remove first convert the domain request to data form, then
 * pick the approved-entry call for INBOUND or the blocked-entry call for OUTBOUND. Get passes its
 * request through unconverted.
 */
package com.galdenix.common.data.torrenix.repository

import com.galdenix.common.data.torrenix.datasource.remote.HostAddressRemoteDataSource
import com.galdenix.common.data.torrenix.datasource.remote.model.HostAddressDirection
import jw0.AddHostAddressRequest
import jw0.GetHostAddressesRequest
import jw0.HostAddress
import nw0.HostAddressesRepository
import wh.HostAddressDataToDomainMapper
import yh.HostAddressRequestDomainToDataMapper
import kotlin.NoWhenBranchMatchedException

class HostAddressesDataRepository(
    private val hostAddressRemoteDataSource: HostAddressRemoteDataSource,
    private val hostAddressDataToDomainMapper: HostAddressDataToDomainMapper,
    private val hostAddressRequestDomainToDataMapper: HostAddressRequestDomainToDataMapper
) : HostAddressesRepository {

    override suspend fun remove(addHostAddressRequest: AddHostAddressRequest): List<HostAddress> {
        val requestData = hostAddressRequestDomainToDataMapper(data = addHostAddressRequest)
        // NONE and BIDIRECTIONAL reach the else branch and throw NoWhenBranchMatchedException
        // after mapping but before any remote call.
        return when (requestData.direction) {
            HostAddressDirection.INBOUND -> {
                // Remove hands over only the address and type, so direction never reaches the data
                // source here.
                hostAddressRemoteDataSource.removeApprovedEntry(
                    address = requestData.address,
                    hostAddressTypeData = requestData.type
                )
            }
            HostAddressDirection.OUTBOUND -> {
                hostAddressRemoteDataSource.removeBlockedEntry(
                    address = requestData.address,
                    hostAddressTypeData = requestData.type
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }.map { nodeData ->
            hostAddressDataToDomainMapper(data = nodeData)
        }
    }

    override suspend fun add(addHostAddressRequest: AddHostAddressRequest): List<HostAddress> {
        val requestData = hostAddressRequestDomainToDataMapper(data = addHostAddressRequest)
        return when (requestData.direction) {
            HostAddressDirection.INBOUND -> {
                // Unlike remove, the whole mapped request is passed, direction included.
                hostAddressRemoteDataSource.addApprovedEntry(requestData)
            }

            HostAddressDirection.OUTBOUND -> {
                hostAddressRemoteDataSource.addBlockedEntry(requestData)
            }

            else -> throw NoWhenBranchMatchedException()
        }.map { nodeData ->
            hostAddressDataToDomainMapper(data = nodeData)
        }
    }

    /**
     * A null from getEntries becomes an empty list, so callers never receive null.
     */
    override suspend fun get(getHostAddressesRequest: GetHostAddressesRequest) =
        hostAddressRemoteDataSource.getEntries(
            getRequest = getHostAddressesRequest
        )?.map { nodeData ->
            hostAddressDataToDomainMapper(data = nodeData)
        } ?: emptyList()
}
