package repository

import kotlinx.coroutines.flow.Flow
import torrenix.HostAddressesRequestDomainModel
import torrenix.TorreNixHostAddressDomainModel

/**
 * Guard's approved or blocked websites and IP addresses of one owner, as one value
 * (GetTorreNixHostAddressesUseCaseImpl; TorreNixHostAddressesDataRepository implements it).
 */
interface DigitalSecurityHostAddressesRepository {
    fun getHostAddresses(request: HostAddressesRequestDomainModel): Flow<TorreNixHostAddressDomainModel>
}
