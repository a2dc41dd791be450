/*
 * A request to quarantine a host for a pause duration, where reason may be null.
 */
package security.datamodel

import quarantine.PauseDuration

data class QuarantineDeviceRequestDataModel(
    val hostName: String,
    val remainingTimeFrame: PauseDuration,
    val reason: OperationState?,
)
