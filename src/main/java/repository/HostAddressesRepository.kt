package repository

import torrenix.HostAddressDomainModel
import torrenix.HostAddressesRequestDomainModel
import torrenix.ModifyHostAddressRequestDomainModel

/**
 * Guard's approved and blocked host address lists
 * (torrenix.data.repository.HostAddressesDataRepository implements it for the use cases that call
 * it).
 */
interface HostAddressesRepository {

    suspend fun get(request: HostAddressesRequestDomainModel): List<HostAddressDomainModel>

    suspend fun approveHostAddress(request: ModifyHostAddressRequestDomainModel): List<HostAddressDomainModel>

    suspend fun blockHostAddress(request: ModifyHostAddressRequestDomainModel): List<HostAddressDomainModel>

    suspend fun add(request: ModifyHostAddressRequestDomainModel): List<HostAddressDomainModel>

    suspend fun remove(request: ModifyHostAddressRequestDomainModel): List<HostAddressDomainModel>
}
