package app.torrenix.quarantine

import app.quarantine2.QuarantineDeviceRequestDataToApiMapper
import com.galdenix.common.data.torrenix.remote.QuarantineDeviceService

/**
 * Holds the service and the request mapper; it declares no methods of its own.
 */
class QuarantineDeviceRemoteDataSource(
    val quarantineDeviceService: QuarantineDeviceService,
    val quarantineDeviceRequestDataToApiMapper: QuarantineDeviceRequestDataToApiMapper
)
