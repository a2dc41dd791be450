/*
 * Picks the quarantine reason sent to the API from an OperationState.
 */
package app.quarantine2

import com.galdenix.common.data.torrenix.datasource.remote.model.QuarantineDeviceReasonApiModel
import security.datamodel.OperationState
import util.reflect.DataMapper

class QuarantineDeviceReasonDataToApiMapper : DataMapper<OperationState, QuarantineDeviceReasonApiModel>() {
    override fun mapToData(input: OperationState): QuarantineDeviceReasonApiModel {
        // Any Failure, matched by type, becomes TRUST. Every other state, Success included,
        // becomes FIXED, which reverses QuarantineReasonDomainToDataMapper.
        return when (input) {
            is OperationState.Failure -> QuarantineDeviceReasonApiModel.TRUST
            else -> QuarantineDeviceReasonApiModel.FIXED
        }
    }
}
