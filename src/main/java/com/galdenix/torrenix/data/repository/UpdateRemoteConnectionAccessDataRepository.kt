/*
 * Turns each DeviceAccessApproval case into one POST through NetworkClient.request. A
 * single-address approval goes to remoteConnections/allow with the address and its type. The other
 * case goes to allowAll with only the device MAC. Both bodies carry an expiry from expiresAt,
 * which maps the time window to a data period and turns it into a Long time to live. A non-null
 * value is then converted to a LocalDateTime, and a null one leaves expiresAt null in the body.
 */
package com.galdenix.torrenix.data.repository

import api.ApiEndpoint
import app.network.HttpEndpoints
import app.schedule2.DeviceAccessApproval
import app.schedule2.IpAddress
import app.schedule2.TimeWindow
import belleTra.ApproveAllHostAddressConnectionRequest
import com.galdenix.common.data.datetime.mapper.LongToLocalDateTimeMapper
import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.request
import com.galdenix.torrenix.data.remote.model.ApproveRemoteAccessConnectionRequestApiModel
import com.galdenix.torrenix.data.remote.model.HostAddressTypeRequestApiModel
import securityrepository.UpdateRemoteConnectionAccessRepository
import torrenix.mapper2.ApprovalDomainToDataMapper
import torrenix.mapping2.ApprovalPeriodDataModelToTimeToLiveMapper

/**
 * Approves a device's remote connections on the cloud, as `RemoteConnectionApprovalHandler` does through
 * `RemoteAccessProtectionService`; the paths and bodies are the service's, the expiry is
 * `ApprovalPeriodDataModelToTimeToLiveMapper`'s (the end of the day, or thirty days from now).
 */
internal class UpdateRemoteConnectionAccessDataRepository(
    private val networkClient: NetworkClient,
    private val longToLocalDateTimeMapper: LongToLocalDateTimeMapper,
    private val approvalDomainToDataMapper: ApprovalDomainToDataMapper,
    private val approvalPeriodDataModelToTimeToLiveMapper: ApprovalPeriodDataModelToTimeToLiveMapper
) : UpdateRemoteConnectionAccessRepository {

    /**
     * Each branch suspends until its POST completes; an exception from send propagates to the
     * caller.
     */
    override suspend fun updateRemoteConnectionAccess(request: DeviceAccessApproval) {
        when (request) {
            is DeviceAccessApproval.ApproveDeviceAccess ->
                networkClient.request<Unit>(ApiEndpoint.Post) {
                    setPath(HttpEndpoints.FallbackPath("devices/{deviceMac}/securityPolicy/remoteConnections/allow"))
                    // The MAC fills {deviceMac} here and is sent again as deviceMac in the body.
                    pathParameters("deviceMac" to request.deviceMac)
                    setBody(
                        ApproveRemoteAccessConnectionRequestApiModel(
                            deviceMac = request.deviceMac,
                            ipAddress = when (val ip = request.ipAddress) {
                                is IpAddress.V4 -> ip.value
                                is IpAddress.V6 -> ip.value
                            },
                            hostAddressType = if (request.ipAddress is IpAddress.V6) {
                                // Anything that is not IpAddress.V6 is typed IPV4; the when above
                                // takes the value from either kind.
                                HostAddressTypeRequestApiModel.IPV6
                            } else HostAddressTypeRequestApiModel.IPV4,
                            expiresAt = expiresAt(request.approvalPeriod)?.let { longToLocalDateTimeMapper.toLocalDateTime(it) }
                        )
                    )
                }.value
            is DeviceAccessApproval.ApproveSourceIpAddress ->
                networkClient.request<Unit>(ApiEndpoint.Post) {
                    setPath(HttpEndpoints.FallbackPath("devices/{deviceMac}/securityPolicy/remoteConnections/allowAll"))
                    pathParameters("deviceMac" to request.deviceMac)
                    // This body has no IP address, only the device MAC and the expiry.
                    setBody(
                        ApproveAllHostAddressConnectionRequest(
                            deviceMac = request.deviceMac,
                            expiresAt = expiresAt(request.approvalPeriod)?.let { longToLocalDateTimeMapper.toLocalDateTime(it) }
                        )
                    )
                }.value
        }
    }

    /**
     * Two steps: approvalDomainToDataMapper turns the domain window into the data period, then the
     * time-to-live mapper gives a Long or null. The callers convert a non-null value with
     * longToLocalDateTimeMapper and otherwise send a null expiresAt.
     */
    private fun expiresAt(period: TimeWindow): Long? =
        approvalPeriodDataModelToTimeToLiveMapper.toTimeToLive(approvalDomainToDataMapper.map(period))
}
