/*
 * Two request shapes for quarantining a device by MAC address for a pause duration. The partial
 * one allows a missing hostname and defaults the reason to TRUST. The complete one requires a
 * hostname but takes a reason that may be null, with no default.
 */
package quarantine

import com.galdenix.wifi.domain.torrenix.model.quarantine.QuarantineReasonDomainModel

sealed class QuarantineDeviceRequestDomainModel {

    data class PartialQuarantineDeviceRequestDomainModel(
        val hostname: String? = null,
        val macAddress: String,
        val remainingTimeFrame: PauseDuration,
        val reason: QuarantineReasonDomainModel? = QuarantineReasonDomainModel.TRUST
    ) : QuarantineDeviceRequestDomainModel()

    data class CompleteQuarantineDeviceRequestDomainModel(
        val hostname: String,
        val macAddress: String,
        val remainingTimeFrame: PauseDuration,
        val reason: QuarantineReasonDomainModel?
    ) : QuarantineDeviceRequestDomainModel()
}
