package repository

import kotlinx.coroutines.flow.Flow
import torrenix.HostAddressesRequestDomainModel
import torrenix.TorreNixHostAddressDomainModel

/**
 * Guard's approved or blocked websites and IP addresses of one owner, as one value. Written for the
 * build from its caller (GetTorreNixHostAddressesUseCaseImpl) and its implementer
 * (TorreNixHostAddressesDataRepository).
 */
interface DigitalSecurityHostAddressesRepository {
    fun getHostAddresses(request: HostAddressesRequestDomainModel): Flow<TorreNixHostAddressDomainModel>
}
