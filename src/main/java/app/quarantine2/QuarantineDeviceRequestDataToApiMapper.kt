/*
 * Builds the remote quarantine request from its data model. It keeps the host name, turns the
 * pause duration into a number and maps an optional reason through
 * QuarantineDeviceReasonDataToApiMapper.
 */
package app.quarantine2

import com.galdenix.common.data.torrenix.datasource.remote.model.QuarantineDeviceRemoteRequest
import quarantine.PauseDuration
import security.datamodel.QuarantineDeviceRequestDataModel
import util.reflect.DataMapper

class QuarantineDeviceRequestDataToApiMapper(
    private val quarantineDeviceReasonDataToApiMapper: QuarantineDeviceReasonDataToApiMapper
) : DataMapper<QuarantineDeviceRequestDataModel, QuarantineDeviceRemoteRequest>() {
    override fun mapToData(input: QuarantineDeviceRequestDataModel): QuarantineDeviceRemoteRequest {
        // remainingTimeFrame is 0 for Indefinite, 60 for every Timed pause and null for any other
        // duration. A null reason stays null, because let runs only for a value.
        return QuarantineDeviceRemoteRequest(
            hostName = input.hostName,
            remainingTimeFrame = when (input.remainingTimeFrame) {
                is PauseDuration.Indefinite -> 0L
                is PauseDuration.Timed -> 60L
                else -> null
            },
            quarantineReason = input.reason?.let { quarantineDeviceReasonDataToApiMapper.map(it) }
        )
    }
}
