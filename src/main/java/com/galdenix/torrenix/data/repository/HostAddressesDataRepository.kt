/*
 * Reads and changes the approved and blocked host address lists through a remote data source, and
 * maps the data models to domain models in both directions. Person and device not-found data
 * exceptions from reads and adds are rethrown as domain exceptions. Approving and blocking first
 * fetch both lists for the request's data context and reject an address that is already on the
 * target list. An address on the opposite list is either refused or, when the request allows it,
 * moved by calling remove on that list and then add.
 */
package com.galdenix.torrenix.data.repository

import com.galdenix.torrenix.data.datasource.remote.HostAddressRemoteDataSource
import com.galdenix.torrenix.domain.model.hostaddress.HostAddressesListType
import com.galdenix.torrenix.domain.model.hostaddress.exception.HostAddressAlreadyApprovedDomainException
import com.galdenix.torrenix.domain.model.hostaddress.exception.HostAddressAlreadyBlockedDomainException
import com.galdenix.torrenix.domain.model.hostaddress.exception.HostAddressAlreadyExistsDomainException
import com.galdenix.wifi.data.device.exception.DeviceNotFoundDataException
import com.galdenix.wifi.data.person.exception.PersonNotFoundDataException
import com.galdenix.wifi.domain.device.usecase.exception.DeviceNotFoundDomainException
import com.galdenix.wifi.domain.person.usecase.exception.PersonNotFoundDomainException
import torrenix.HostAddressDomainModel
import torrenix.HostAddressesRequestDomainModel
import torrenix.ModifyHostAddressRequestDomainModel
import torrenix.mapper.HostAddressDataToDomainMapper
import repository.HostAddressesRepository
import requestmapper.HostAddressRequestDomainToDataMapper

internal class HostAddressesDataRepository(
    private val hostAddressRemoteDataSource: HostAddressRemoteDataSource,
    private val hostAddressDataToDomainMapper: HostAddressDataToDomainMapper,
    private val hostAddressRequestDomainToDataMapper: HostAddressRequestDomainToDataMapper
) : HostAddressesRepository {

    /**
     * A null result from the data source becomes an empty list. Otherwise each element is mapped
     * to a domain model, keeping the order.
     */
    override suspend fun get(request: HostAddressesRequestDomainModel): List<HostAddressDomainModel> =
        try {
            hostAddressRemoteDataSource.get(
                request = request
            )?.map {
                hostAddressDataToDomainMapper.toDomain(it)
            } ?: emptyList()
        } catch (personNotFoundDataException: PersonNotFoundDataException) {
            throw PersonNotFoundDomainException(
                personNotFoundDataException
            )
        } catch (deviceNotFoundDataException: DeviceNotFoundDataException) {
            // Unlike the person branch, which wraps the whole exception, this passes on only the
            // exception's throwable.
            throw DeviceNotFoundDomainException(
                deviceNotFoundDataException.throwable
            )
        }

    /**
     * This makes two remote reads for the same data context before any write, so the duplicate
     * checks see both lists as they were before this call.
     */
    override suspend fun approveHostAddress(
        request: ModifyHostAddressRequestDomainModel
    ): List<HostAddressDomainModel> {
        val blockedHostAddresses = get(
            request = HostAddressesRequestDomainModel(
                dataContext = request.dataContext,
                listType = HostAddressesListType.BLOCKED
            )
        )
        val approvedHostAddresses = get(
            request = HostAddressesRequestDomainModel(
                dataContext = request.dataContext,
                listType = HostAddressesListType.APPROVED
            )
        )
        return when {
            // The approved list is checked first, so an address that is on both lists gets
            // HostAddressAlreadyExistsDomainException rather than the blocked error.
            approvedHostAddresses.isHostAddressInList(request) ->
                throw HostAddressAlreadyExistsDomainException()

            blockedHostAddresses.isHostAddressInList(request) -> when {
                // Example: if the address is blocked and the flag is true, it is removed from
                // BLOCKED and then added with the original request. Only add's list is returned,
                // and remove's result is dropped.
                request.removeFromCurrentListIfNeeded -> {
                    // withListType(BLOCKED) points remove at the blocked list, because remove
                    // picks its target list from the request's list type.
                    remove(
                        request = request.withListType(HostAddressesListType.BLOCKED)
                    )
                    add(
                        request = request
                    )
                }

                else -> throw HostAddressAlreadyBlockedDomainException()
            }

            else -> add(
                request = request
            )
        }
    }

    override suspend fun remove(
        request: ModifyHostAddressRequestDomainModel
    ): List<HostAddressDomainModel> =
        hostAddressRequestDomainToDataMapper.map(request).let { data ->
            // The request's list type decides which list the entry is removed from
            when (data.listType.ordinal) {
                // The branch depends on the enum's declaration order in the mapped data model.
                // Ordinal 0 removes from the approved list, 1 removes from the blocked list, and
                // any other ordinal throws. Reordering that enum would change which list is
                // touched.
                0 -> hostAddressRemoteDataSource.removeApprovedEntry(data.hostAddress, data.dataContext)
                1 -> hostAddressRemoteDataSource.removeBlockedEntry(data.hostAddress, data.dataContext)
                else -> throw NoWhenBranchMatchedException()
            }
        }.map {
            hostAddressDataToDomainMapper.toDomain(it)
        }

    /**
     * The returned list is whatever addEntry gives back, mapped element by element to domain
     * models.
     */
    override suspend fun add(
        request: ModifyHostAddressRequestDomainModel
    ): List<HostAddressDomainModel> = try {
        hostAddressRequestDomainToDataMapper.map(request).let { data ->
            hostAddressRemoteDataSource.addEntry(data)
        }.map {
            hostAddressDataToDomainMapper.toDomain(it)
        }
    } catch (personNotFoundDataException: PersonNotFoundDataException) {
        throw PersonNotFoundDomainException(
            personNotFoundDataException
        )
    } catch (deviceNotFoundDataException: DeviceNotFoundDataException) {
        throw DeviceNotFoundDomainException(
            deviceNotFoundDataException.throwable
        )
    }

    /**
     * This mirrors approveHostAddress with the list roles swapped. An address already blocked
     * raises HostAddressAlreadyExistsDomainException. An approved address without the move flag
     * raises HostAddressAlreadyApprovedDomainException.
     */
    override suspend fun blockHostAddress(
        request: ModifyHostAddressRequestDomainModel
    ): List<HostAddressDomainModel> {
        val approvedHostAddresses = get(
            request = HostAddressesRequestDomainModel(
                dataContext = request.dataContext,
                listType = HostAddressesListType.APPROVED
            )
        )
        val blockedHostAddresses = get(
            request = HostAddressesRequestDomainModel(
                dataContext = request.dataContext,
                listType = HostAddressesListType.BLOCKED
            )
        )
        return when {
            blockedHostAddresses.isHostAddressInList(request) ->
                throw HostAddressAlreadyExistsDomainException()

            approvedHostAddresses.isHostAddressInList(request) -> when {
                request.removeFromCurrentListIfNeeded -> {
                    // Removing from APPROVED comes before add, so the address is taken off the
                    // approved list before it is added to the list set in the original request.
                    remove(
                        request = request.withListType(HostAddressesListType.APPROVED)
                    )
                    add(
                        request = request
                    )
                }

                else -> throw HostAddressAlreadyApprovedDomainException()
            }

            else -> add(
                request = request
            )
        }
    }

    /**
     * An entry matches only when both its name equals the request's hostAddress and its type
     * equals hostAddressType. The same name with a different type counts as not in the list.
     */
    private fun List<HostAddressDomainModel>.isHostAddressInList(
        request: ModifyHostAddressRequestDomainModel
    ) = find { domainModel ->
        domainModel.name == request.hostAddress &&
                domainModel.type == request.hostAddressType
    } != null
}
