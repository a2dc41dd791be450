/*
 * Device access approvals: both kinds hold a device MAC and an approval TimeWindow, but only
 * ApproveDeviceAccess also names an IpAddress.
 */
package app.schedule2

sealed class DeviceAccessApproval {
    data class ApproveDeviceAccess(
        val deviceMac: String,
        val ipAddress: IpAddress,
        val approvalPeriod: TimeWindow
    ) : DeviceAccessApproval()

    data class ApproveSourceIpAddress(
        val deviceMac: String,
        val approvalPeriod: TimeWindow
    ): DeviceAccessApproval()
}
