/*
 * Converts a complete domain quarantine request into its data model. The hostname and remaining
 * time frame are copied as they are, and QuarantineReasonDomainToDataMapper turns any reason into
 * an OperationState.
 */
package app.quarantine2

import util.reflect.DataMapper
import quarantine.QuarantineDeviceRequestDomainModel
import security.datamodel.QuarantineDeviceRequestDataModel

class QuarantineRequestDomainToDataMapper(
    private val quarantineDeviceReasonDomainToDataMapper: QuarantineReasonDomainToDataMapper
) : DataMapper<QuarantineDeviceRequestDomainModel.CompleteQuarantineDeviceRequestDomainModel, QuarantineDeviceRequestDataModel>() {
    override fun mapToData(
        input: QuarantineDeviceRequestDomainModel.CompleteQuarantineDeviceRequestDomainModel
    ): QuarantineDeviceRequestDataModel {
        // A missing reason stays null instead of getting a default, because let runs only when a
        // reason is present.
        return QuarantineDeviceRequestDataModel(
            hostName = input.hostname,
            remainingTimeFrame = input.remainingTimeFrame,
            reason = input.reason?.let { quarantineDeviceReasonDomainToDataMapper.map(it) },
        )
    }
}
