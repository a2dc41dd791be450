package com.galdenix.torrenix.data.repository

import com.galdenix.torrenix.data.datasource.remote.service.TorreNixService
import com.galdenix.torrenix.data.datasource.remote.HostAddressRemoteDataSource
import com.galdenix.torrenix.domain.model.hostaddress.HostAddressesListType
import repository.DigitalSecurityHostAddressesRepository as TorreNixHostAddressesRepository
import torrenix.mapping2.NetworkSecurityDomainMapper
import torrenix.mapper2.TorreNixRemoteAccessMapper
import torrenix.HostAddressesRequestDomainModel
import com.galdenix.wifi.data.device.exception.DeviceNotFoundDataException
import com.galdenix.wifi.data.person.exception.PersonNotFoundDataException
import com.galdenix.wifi.domain.device.usecase.exception.DeviceNotFoundDomainException
import com.galdenix.wifi.domain.person.usecase.exception.PersonNotFoundDomainException
import app.device.identity.Identity
import kotlinx.coroutines.flow.flow

/**
 * Serves host addresses as domain models, translating not-found data exceptions into their domain
 * counterparts.
 */
internal class TorreNixHostAddressesDataRepository(
    private val hostAddressRemoteDataSource: HostAddressRemoteDataSource,
    private val torreNixService: TorreNixService,
    private val remoteAccessProtectionSecurityPolicyApiToDataMapper: TorreNixRemoteAccessMapper,
    private val torreNixHostAddressesDataToDomainMapper: NetworkSecurityDomainMapper
) : TorreNixHostAddressesRepository {

    /**
     * The flow emits one host-address model and then completes.
     */
    override fun getHostAddresses(request: HostAddressesRequestDomainModel) =
        flow {
            emit(
                // The host addresses and the device's approved remote connections are mapped into
                // one value.
                torreNixHostAddressesDataToDomainMapper.toDomain(
                    NetworkSecurityDomainMapper.MapperInput(
                        hostAddresses(request).orEmpty(),
                        approvedDevicesConfigsOrEmpty(request),
                        request.dataContext
                    )
                )
            )
        }

    /**
     * Only the person and device not-found errors are translated, and any other failure from the
     * data source propagates unchanged.
     */
    private suspend fun hostAddresses(request: HostAddressesRequestDomainModel) =
        try {
            hostAddressRemoteDataSource.get(request)
        } catch (exception: PersonNotFoundDataException) {
            // The person exception is wrapped as a whole, while the device exception passes on
            // only its inner throwable.
            throw PersonNotFoundDomainException(exception)
        } catch (exception: DeviceNotFoundDataException) {
            throw DeviceNotFoundDomainException(exception.throwable)
        }

    // Approved device configs only apply to approved lists requested for a device
    private suspend fun approvedDevicesConfigsOrEmpty(request: HostAddressesRequestDomainModel) =
        if (request.listType == HostAddressesListType.APPROVED && request.dataContext is Identity.Device) {
            // This is a remote call for the location policy (read as the events repository reads
            // it) and can fail with its own errors, which this method does not catch.
            remoteAccessProtectionSecurityPolicyApiToDataMapper.map(
                checkNotNull(torreNixService.locationRemoteAccessProtectionSecurityPolicy())
            ).deviceConfigList
        } else {
            emptyList()
        }
}
