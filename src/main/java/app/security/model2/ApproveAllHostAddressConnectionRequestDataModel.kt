/*
 * Pairs a required device MAC string with one approval period value.
 */
package app.security.model2

public data class ApproveAllHostAddressConnectionRequestDataModel(
    public val deviceMac: String,
    public val approvalPeriod: ApprovalDataModel
)
