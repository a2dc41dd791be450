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
 * Converts domain security events into host events, keeping the approval state for device events.
 */
internal class SecurityEventMapper(
    private val torreNixFilterTypeToPresentationMapper: TorreNixEventTypeToPresentationMapper,
    private val protectionTypeToPresentationMapper: TorreNixProtectionTypeToPresentationMapper,
    private val coordinateToPresentationMapper: ProtectionDetailsToPresentationMapper,
    private val websiteCategoryDomainToPresentationMapper: WebsiteCategoryMapper
) : PresentationMapper<SecurityEventDomainModel, HostEvent>() {

    /**
     * The nested when over DeviceSecurityEvent has no else branch, so a new subtype must be mapped
     * here before it compiles.
     */
    override fun map(input: SecurityEventDomainModel): HostEvent {
        return when (input) {
            is DeviceSecurityEvent -> {
                when (input) {
                    is DeviceSecurityEvent.ApprovedDeviceEvent -> {
                        // Approved events carry the expiry time as the resolve date of the
                        // approval.
                        HostEvent.RemoteConnection(
                            ipAddress = input.ipAddress,
                            deviceName = input.deviceName,
                            deviceMacAddress = input.deviceMacAddress,
                            protectionType = protectionTypeToPresentationMapper.toPresentation(input.protectionType),
                            eventsCount = input.eventCount,
                            city = input.city,
                            country = input.country,
                            coordinate = input.coordinate?.let { coordinate ->
                                coordinateToPresentationMapper.toPresentation(coordinate)
                            },
                            eventDate = input.reportedAt,
                            approvalState = ApprovalState.Approved(
                                resolveDate = input.expireAt
                            )
                        )
                    }
                    is DeviceSecurityEvent.UnapprovedDeviceEvent -> {
                        // Unapproved events have no expiry, so no resolve date is carried.
                        HostEvent.RemoteConnection(
                            ipAddress = input.ipAddress,
                            deviceName = input.deviceName,
                            deviceMacAddress = input.deviceMacAddress,
                            protectionType = protectionTypeToPresentationMapper.toPresentation(input.protectionType),
                            eventsCount = input.eventCount,
                            city = input.city,
                            country = input.country,
                            coordinate = input.coordinate?.let {
                                coordinateToPresentationMapper.toPresentation(it)
                            },
                            eventDate = input.reportedAt,
                            approvalState = ApprovalState.Unapproved
                        )
                    }
                }
            }
            is TopLevelDomainSecurityEvent -> {
                // The event type feeds protectionType and the protection type feeds eventType
                // here, the reverse of the names; keep this pairing unless the consumers change.
                HostEvent.TopLevelDomain(
                    protectionType = torreNixFilterTypeToPresentationMapper.toPresentation(input.eventType),
                    deviceName = input.deviceName,
                    deviceMacAddress = input.deviceMacAddress,
                    eventDate = input.reportedAt,
                    eventType = protectionTypeToPresentationMapper.toPresentation(input.protectionType),
                    eventsCount = input.eventCount,
                    topLevelDomain = input.topLevelDomain,
                    hostName = input.hostName,
                    categoryType = websiteCategoryDomainToPresentationMapper.toPresentation(input.categoryType)
                )
            }
        }
    }
}
