/*
 * Converts one security event data object into a domain event model and chooses the model by the
 * event's subtype. The caller bundles the event with a device name, a website category list and
 * the isMiroNexEnabled flag in SecurityEventMapperInput; those three values come from the input,
 * not from the event. Every branch runs the event type through SecurityEventTypeToDomainMapper.
 * The branches for counted and located events also resolve a category through
 * WebsiteCategoryMapper, and the two located branches also convert the event location through the
 * injected location mapper.
 */
package torrenix.mapper2

import com.galdenix.torrenix.domain.model.WebsiteCategoryType
import mapper.DomainMapper
import app.security.model2.SecurityEvent
import app.dorreren.SecurityEventDomainModel2 as SecurityEventDomainModel
import app.dorreren.SecurityEventDomainModel2.AdBlockingEventDomainModel
import app.dorreren.SecurityEventDomainModel2.CategoryReasonEventDomainModel
import app.dorreren.SecurityEventDomainModel2.DeviceEventDomainModel.LocalDeviceEventDomainModel
import app.dorreren.SecurityEventDomainModel2.DeviceEventDomainModel.RemoteDeviceEventDomainModel
import app.dorreren.SecurityEventDomainModel2.DeviceEventDomainModel.UnknownDeviceEventDomainModel
import app.dorreren.SecurityEventDomainModel2.WebsiteCategoryEventDomainModel.ExtendedWebsiteCategoryEventDomainModel
import app.dorreren.SecurityEventDomainModel2.WebsiteCategoryEventDomainModel.IpWebsiteCategoryEventDomainModel
import app.dorreren.SecurityEventDomainModel2.LanreRiaEventDomainModel as OnlineProtectionEventDomainModel
import app.web.category.WebsiteCategoryMapper

/**
 * The three collaborators are injected, so this class only picks the model and assembles its
 * constructor arguments.
 */
class SecurityEventDataToDomainMapper(
    private val websiteCategoryRetriever: WebsiteCategoryMapper,
    private val eventLocationDataToDomainMapper: TorreNixProtectionRuleToDomainMapper,
    private val securityEventTypeToDomainMapper: SecurityEventTypeToDomainMapper
) : DomainMapper<SecurityEventDataToDomainMapper.SecurityEventMapperInput, SecurityEventDomainModel>() {
    override fun map(input: SecurityEventMapperInput): SecurityEventDomainModel {
        // Inside with(input), the names deviceName, websiteCategories and isMiroNexEnabled resolve
        // to the input's fields in every branch.
        with(input) {
            // The when is used as a value and has no else branch, so the compiler accepts it only
            // if these eight branches cover every SecurityEvent subtype. A new subtype needs a
            // branch here.
            return when (val event = input.event) {
                is SecurityEvent.ReasonedSecurityEvent -> {
                    // Reasoned events carry a reason but no count, so no website category is
                    // looked up for them.
                    AdBlockingEventDomainModel(
                        event.timestamp,
                        deviceName,
                        event.deviceMacAddress,
                        event.topLevelDomainName,
                        event.reason,
                        event.queryType,
                        securityEventTypeToDomainMapper.toDomain(event.eventType),
                        event.source,
                        isMiroNexEnabled,
                    )
                }
                is SecurityEvent.CountedSecurityEvent -> {
                    // The event's count is stored in the model and is also passed as the second
                    // argument to mapCategory, which receives it together with the caller's
                    // category list.
                    OnlineProtectionEventDomainModel(
                        event.timestamp,
                        deviceName,
                        event.deviceMacAddress,
                        event.topLevelDomainName,
                        event.reason,
                        event.count,
                        websiteCategoryRetriever.mapCategory(websiteCategories, event.count),
                        event.queryType,
                        securityEventTypeToDomainMapper.toDomain(event.eventType),
                        event.source,
                        isMiroNexEnabled,
                    )
                }

                is SecurityEvent.ReasonedCountedSecurityEvent -> {
                    // Takes the same arguments in the same order as the counted branch above, and
                    // only the constructed model differs.
                    CategoryReasonEventDomainModel(
                        event.timestamp,
                        deviceName,
                        event.deviceMacAddress,
                        event.topLevelDomainName,
                        event.reason,
                        event.count,
                        websiteCategoryRetriever.mapCategory(websiteCategories, event.count),
                        event.queryType,
                        securityEventTypeToDomainMapper.toDomain(event.eventType),
                        event.source,
                        isMiroNexEnabled,
                    )
                }

                is SecurityEvent.LocatedIpSecurityEvent.LocatedIpEventSecond -> {
                    // Located IP events put the IP address where the other branches put the
                    // reason, and they add the converted event location after the category. All
                    // arguments are positional, so their order must follow each constructor.
                    ExtendedWebsiteCategoryEventDomainModel(
                        event.timestamp,
                        deviceName,
                        event.deviceMacAddress,
                        event.topLevelDomainName,
                        event.ipAddress,
                        event.count,
                        websiteCategoryRetriever.mapCategory(websiteCategories, event.count),
                        eventLocationDataToDomainMapper.toDomain(event.eventLocation),
                        event.queryType,
                        securityEventTypeToDomainMapper.toDomain(event.eventType),
                        event.source,
                        isMiroNexEnabled,
                    )
                }

                is SecurityEvent.LocatedIpSecurityEvent.LocatedIpEventFirst -> {
                    // Built from exactly the same fields as the LocatedIpEventSecond branch, so
                    // only the subtype decides between the extended model and the IP category
                    // model.
                    IpWebsiteCategoryEventDomainModel(
                        event.timestamp,
                        deviceName,
                        event.deviceMacAddress,
                        event.topLevelDomainName,
                        event.ipAddress,
                        event.count,
                        websiteCategoryRetriever.mapCategory(websiteCategories, event.count),
                        eventLocationDataToDomainMapper.toDomain(event.eventLocation),
                        event.queryType,
                        securityEventTypeToDomainMapper.toDomain(event.eventType),
                        event.source,
                        isMiroNexEnabled,
                    )
                }

                is SecurityEvent.DomainSecurityEvent.DomainEventFirst -> {
                    // Domain events carry no reason, count or location, so the three device models
                    // get only the fields that every branch shares.
                    LocalDeviceEventDomainModel(
                        event.timestamp,
                        deviceName,
                        event.deviceMacAddress,
                        event.topLevelDomainName,
                        event.queryType,
                        securityEventTypeToDomainMapper.toDomain(event.eventType),
                        event.source,
                        isMiroNexEnabled,
                    )
                }

                is SecurityEvent.DomainSecurityEvent.DomainEventSecond -> {
                    // Takes the same fields as the LocalDeviceEventDomainModel branch, and the
                    // DomainEventSecond subtype selects the remote device model.
                    RemoteDeviceEventDomainModel(
                        event.timestamp,
                        deviceName,
                        event.deviceMacAddress,
                        event.topLevelDomainName,
                        event.queryType,
                        securityEventTypeToDomainMapper.toDomain(event.eventType),
                        event.source,
                        isMiroNexEnabled,
                    )
                }

                is SecurityEvent.DomainSecurityEvent.DomainEventThird -> {
                    // DomainEventThird selects the unknown device model, again with only the
                    // shared fields.
                    UnknownDeviceEventDomainModel(
                        event.timestamp,
                        deviceName,
                        event.deviceMacAddress,
                        event.topLevelDomainName,
                        event.queryType,
                        securityEventTypeToDomainMapper.toDomain(event.eventType),
                        event.source,
                        isMiroNexEnabled,
                    )
                }
            }
        }
    }

    /**
     * Bundles the event with context the event itself lacks: the device name, the category list
     * handed to mapCategory, and the flag copied into every resulting model.
     */
    class SecurityEventMapperInput(
        val deviceName: String,
        val websiteCategories: List<WebsiteCategoryType>,
        val event: SecurityEvent,
        val isMiroNexEnabled: Boolean
    )
}
