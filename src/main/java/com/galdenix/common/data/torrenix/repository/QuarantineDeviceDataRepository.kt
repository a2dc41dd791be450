/*
 * Unquarantines a device by mapping the domain request to a data model, sending it through the
 * remote data source, and checking the response status. Only an OK status leads to a device source
 * refresh. Any other status throws a QuarantineDeviceDataException that wraps the status text, and
 * the refresh is skipped.
 */
package com.galdenix.common.data.torrenix.repository

import com.galdenix.common.data.quarantine.model.exception.QuarantineDeviceDataException
import devicesource.DeviceSource
import io.ktor.http.HttpStatusCode
import quarantine.QuarantineDeviceRequestDomainModel
import app.torrenix.quarantine.QuarantineDeviceRemoteDataSource
import app.quarantine2.QuarantineRequestDomainToDataMapper
import quarantinerepository.UnquarantineDeviceRepository

class QuarantineDeviceDataRepository(
    private val remoteDataSource: QuarantineDeviceRemoteDataSource,
    private val deviceSource: DeviceSource,
    private val quarantineDeviceRequestDomainToDataMapper: QuarantineRequestDomainToDataMapper
) : UnquarantineDeviceRepository {

    override suspend fun unquarantineDevice(request: QuarantineDeviceRequestDomainModel.CompleteQuarantineDeviceRequestDomainModel) {
        // The MAC address is passed separately from the mapped body because the remote call places
        // it in the URL path.
        remoteDataSource.unquarantineDevice(
            macAddress = request.macAddress,
            quarantineDeviceRequestDataModel = quarantineDeviceRequestDomainToDataMapper.map(request),
        ).apply {
            // The check is for exactly 200 OK, so another success code such as 204 No Content
            // still throws here.
            if (status != HttpStatusCode.OK) {
                throw QuarantineDeviceDataException(Throwable(status.toString()))
            }
            // This runs only after the status check passes, so cached device data is reloaded only
            // when the unquarantine succeeded.
            deviceSource.refresh()
        }
    }
}
