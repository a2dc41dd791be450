/*
 * Module-internal request that pairs a device MAC, an IP address model and an approval period.
 */
package app.security.model2

internal data class ApproveRemoteAccessConnectionRequestDataModel(
    public val deviceMac: String,
    public val ipAddress: IpAddressDataModel,
    public val approvalPeriod: ApprovalDataModel
)
