/*
 * Sends unquarantine requests. The mapper turns the request data model into the service's request
 * body, which is passed with the MAC address to the service, and its HttpResponse is returned
 * directly.
 */
package app.torrenix.quarantine

import app.quarantine2.QuarantineDeviceRequestDataToApiMapper
import com.galdenix.common.data.torrenix.remote.QuarantineDeviceService
import io.ktor.client.statement.HttpResponse
import security.datamodel.QuarantineDeviceRequestDataModel

class QuarantineDeviceRemoteDataSource(
    val quarantineDeviceService: QuarantineDeviceService,
    val quarantineDeviceRequestDataToApiMapper: QuarantineDeviceRequestDataToApiMapper
) {

    /**
     * The status is not checked here, so callers must inspect the returned response.
     */
    suspend fun unquarantineDevice(
        macAddress: String,
        quarantineDeviceRequestDataModel: QuarantineDeviceRequestDataModel
    ): HttpResponse = quarantineDeviceService.unquarantineDevice(
        macAddress = macAddress,
        requestBody = quarantineDeviceRequestDataToApiMapper.map(quarantineDeviceRequestDataModel)
    )
}
