/*
 * Converts a domain quarantine reason into the OperationState singleton used by the data layer.
 */
package app.quarantine2

import util.reflect.DataMapper
import com.galdenix.wifi.domain.torrenix.model.quarantine.QuarantineReasonDomainModel
import security.datamodel.OperationState

class QuarantineReasonDomainToDataMapper : DataMapper<QuarantineReasonDomainModel, OperationState>() {
    override fun mapToData(input: QuarantineReasonDomainModel): OperationState {
        // TRUST is stored as Failure and FIXED as Success. This when has no else, so adding a
        // reason without a branch stops compilation.
        return when (input) {
            QuarantineReasonDomainModel.TRUST -> OperationState.Failure.instance
            QuarantineReasonDomainModel.FIXED -> OperationState.Success.instance
        }
    }
}
