/*
 * Converts a data-layer quarantine status into its domain counterpart, one case for each case.
 */
package app.device.mapper3

import com.galdenix.wifi.data.device.model.QuarantineStatusDataModel
import app.device.details.QuarantineStatus
import mapper.DomainMapper
class QuarantineDataToDomainMapper : DomainMapper<QuarantineStatusDataModel, QuarantineStatus>() {

    /**
     * The when has no else branch, so it lists every case of the input type. Only Scheduled
     * carries a value, its epochMillis timestamp.
     */
    override fun map(input: QuarantineStatusDataModel) =
        when (input) {
            is QuarantineStatusDataModel.Scheduled -> QuarantineStatus.Scheduled(
                epochMillis = input.epochMillis
            )

            QuarantineStatusDataModel.Quarantined -> QuarantineStatus.Quarantined
            QuarantineStatusDataModel.Unquarantined -> QuarantineStatus.Unquarantined
        }
}
