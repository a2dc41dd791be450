package com.galdenix.torrenix.data.repository

import com.galdenix.torrenix.data.datasource.remote.TorreNixRemoteDataSource
import com.galdenix.torrenix.data.datasource.remote.HostAddressRemoteDataSource
import com.galdenix.torrenix.domain.model.hostaddress.HostAddressesListType
import com.galdenix.torrenix.domain.repository.TorreNixHostAddressesRepository
import torrenix.mapping2.NetworkSecurityDomainMapper
import com.galdenix.torrenix.data.model.HostAddressDataModel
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
class TorreNixHostAddressesDataRepository(
    private val hostAddressRemoteDataSource: HostAddressRemoteDataSource,
    private val torreNixRemoteDataSource: TorreNixRemoteDataSource,
    private val torreNixHostAddressesDataToDomainMapper: NetworkSecurityDomainMapper
) : TorreNixHostAddressesRepository {

    /**
     * The flow emits a single list and then completes.
     */
    override fun torreNixHostAddress(request: HostAddressesRequestDomainModel) =
        flow {
            emit(
                hostAddresses(request)
                    .map {
                        // The approved device configs are fetched again for every host address in
                        // the list, and an empty host list makes no config call.
                        torreNixHostAddressesDataToDomainMapper(
                            HostAddressDataModel(
                                it.id,
                                it.packetsCount,
                                it.totalBytesIn,
                                it.totalBytesOut,
                                it.totalBytes,
                                approvedDevicesConfigsOrEmpty(request)
                            )
                        )
                    }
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
            // This is a remote call for the location policy and can fail with its own errors,
            // which this method does not catch.
            torreNixRemoteDataSource.getLocationRemoteAccessProtectionSecurityPolicy().deviceConfigList
        } else {
            emptyList()
        }
}
