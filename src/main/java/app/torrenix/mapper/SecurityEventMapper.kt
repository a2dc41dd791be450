/*
 * Converts domain security events into host events, choosing the result by subtype. Both
 * device-event subtypes become RemoteConnection, and the approval subtype decides approvalState.
 * An approved event stores its expireAt in ApprovalState.Approved, and an unapproved one gets
 * ApprovalState.Unapproved.INSTANCE. Top-level-domain events become HostEvent.TopLevelDomain.
 * Nested enums and coordinates go through the four injected mappers.
 */
package app.torrenix.mapper

import app.dorreren.SecurityEventDomainModel
import app.dorreren.SecurityEventDomainModel.DeviceSecurityEvent
import app.dorreren.SecurityEventDomainModel.TopLevelDomainSecurityEvent
import app.filtermapping.TorreNixEventTypeToPresentationMapper
import app.filtermapping.TorreNixProtectionTypeToPresentationMapper
import app.filtermapping.ProtectionDetailsToPresentationMapper
import app.meldevex.ApprovalState
import app.meldevex.HostEvent
import app.mapping4.PresentationMapper

/**
 * The filter-type mapper converts only top-level-domain event types, and the category mapper only
 * their categoryType. The protection-type mapper is used in every branch, and the coordinate
 * mapper only for device events that have a coordinate.
 */
internal class SecurityEventMapper(
    private val torreNixFilterTypeToPresentationMapper: TorreNixEventTypeToPresentationMapper,
    private val protectionTypeToPresentationMapper: TorreNixProtectionTypeToPresentationMapper,
    private val coordinateToPresentationMapper: ProtectionDetailsToPresentationMapper,
    private val websiteCategoryDomainToPresentationMapper: WebsiteCategoryMapper
) : PresentationMapper<SecurityEventDomainModel, HostEvent>() {

    override fun map(input: SecurityEventDomainModel): HostEvent {
        return when (input) {
            is DeviceSecurityEvent -> {
                // Approved and unapproved device events build the same RemoteConnection fields.
                // This branch only sets approvalState, and only the approved input's expireAt is
                // read.
                when (input) {
                    is DeviceSecurityEvent.ApprovedDeviceEvent -> {
                        HostEvent.RemoteConnection(
                            ipAddress = input.ipAddress,
                            deviceName = input.deviceName,
                            deviceMacAddress = input.deviceMacAddress,
                            protectionType = protectionTypeToPresentationMapper.toPresentation(input.protectionType),
                            eventCount = input.eventCount,
                            city = input.city,
                            country = input.country,
                            coordinate = input.coordinate?.let { coordinate ->
                                coordinateToPresentationMapper.toPresentation(coordinate)
                            },
                            reportedAt = input.reportedAt,
                            approvalState = ApprovalState.Approved(
                                input.expireAt
                            )
                        )
                    }
                    is DeviceSecurityEvent.UnapprovedDeviceEvent -> {
                        HostEvent.RemoteConnection(
                            ipAddress = input.ipAddress,
                            deviceName = input.deviceName,
                            deviceMacAddress = input.deviceMacAddress,
                            protectionType = protectionTypeToPresentationMapper.toPresentation(input.protectionType),
                            eventCount = input.eventCount,
                            city = input.city,
                            country = input.country,
                            coordinate = input.coordinate?.let {
                                // A null coordinate skips the mapper through ?.let and leaves
                                // coordinate null, the same as in the approved branch.
                                coordinateToPresentationMapper.toPresentation(it)
                            },
                            reportedAt = input.reportedAt,
                            approvalState = ApprovalState.Unapproved.INSTANCE
                        )
                    }
                }
            }
            is TopLevelDomainSecurityEvent -> {
                // Top-level-domain events carry no IP address, city, country or coordinate. They
                // add eventType, topLevelDomain, hostName and a converted categoryType instead.
                HostEvent.TopLevelDomain(
                    protectionType = protectionTypeToPresentationMapper.toPresentation(input.protectionType),
                    deviceName = input.deviceName,
                    deviceMacAddress = input.deviceMacAddress,
                    reportedAt = input.reportedAt,
                    eventType = torreNixFilterTypeToPresentationMapper.toPresentation(input.eventType),
                    eventCount = input.eventCount,
                    topLevelDomain = input.topLevelDomain,
                    hostName = input.hostName,
                    categoryType = websiteCategoryDomainToPresentationMapper.toPresentation(input.categoryType)
                )
            }
        }
    }
}
