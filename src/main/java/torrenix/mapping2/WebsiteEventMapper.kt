/*
 * Aggregates website event details into one security event per host name and device pair. All
 * container details are flattened and grouped by host name, then within each host by device MAC.
 * Each group yields one event: most fields come from the group's first detail, the count is the
 * sum over the group, and the category is looked up from the given list by the first detail's
 * category id. The per-host lists are then flattened into one result.
 */
package torrenix.mapping2

import app.security.model2.TorreNixEventContainerDataModel
import app.security.model2.TorreNixEventDetailDataModel
import mapper.DomainMapper
import com.galdenix.torrenix.domain.model.WebsiteCategoryType
import com.galdenix.wifi.data.device.model.DeviceDataModel
import app.dorreren.SecurityEventDomainModel
import torrenix.mapper2.TorreNixFilterTypeToDomainMapper
import app.web.category.WebsiteCategoryMapper

class WebsiteEventMapper(
    websiteCategoryRetriever: WebsiteCategoryMapper,
    torreNixFilterTypeToDomainMapper: TorreNixFilterTypeToDomainMapper,
    torreNixEventProtectionTypeToDomainMapper: EventProtectionTypeMapper
) : DomainMapper<WebsiteEventMapper.MapperInput, List<SecurityEventDomainModel.TopLevelDomainSecurityEvent>>() {

    private val websiteCategoryRetriever = websiteCategoryRetriever
    private val filterTypeMapper = torreNixFilterTypeToDomainMapper
    private val eventProtectionTypeMapper = torreNixEventProtectionTypeToDomainMapper

    override fun map(input: MapperInput): List<SecurityEventDomainModel.TopLevelDomainSecurityEvent> {
        val eventDetailDataModels = mutableListOf<TorreNixEventDetailDataModel>()
        input.events.forEach {
            eventDetailDataModels.addAll(it.eventDetails)
        }
        // groupBy keeps keys in first-seen order, so output follows the first appearance of each
        // host name, then of each MAC within it.
        return eventDetailDataModels.groupBy {
            it.hostName
        }.map { mapEntry ->
            mapEntry.value.groupBy {
                it.deviceMacAddress
            }.map { detailEntry ->
                val firstEventFromDevice = detailEntry.value.first()
                val topLevelDomain = firstEventFromDevice.topLevelDomainOrIpAddress
                val hostName = firstEventFromDevice.hostName
                val foundDevice = detailEntry.key.findDeviceName(input.devices)
                val eventType = filterTypeMapper.toDomain(firstEventFromDevice.eventType)
                val protectionType =
                    eventProtectionTypeMapper.toDomain(firstEventFromDevice.protectionType)
                // Example: three details for one host and device with counts 2, 5 and 1 give an
                // eventCount of 8.
                val eventTypeCount = detailEntry.value.sumOf { eventDataModel ->
                    eventDataModel.eventCount
                }
                // This is the first detail's reportedAt in iteration order; no comparison across
                // the group is made.
                val timeLastAccessed = firstEventFromDevice.reportedAt
                SecurityEventDomainModel.TopLevelDomainSecurityEvent(
                    topLevelDomain = topLevelDomain,
                    hostName = hostName,
                    deviceName = foundDevice,
                    deviceMacAddress = detailEntry.key,
                    eventType = eventType,
                    protectionType = protectionType,
                    eventCount = eventTypeCount,
                    reportedAt = timeLastAccessed,
                    categoryType = websiteCategoryRetriever.mapCategory(
                        websiteCategories = input.websiteCategories,
                        index = firstEventFromDevice.categoryId
                    )
                )
            }
        }.flatten()
    }

    /**
     * websiteCategories is passed whole to mapCategory, with each group's category id as the
     * index.
     */
    data class MapperInput(
        val events: Collection<TorreNixEventContainerDataModel>,
        val devices: Collection<DeviceDataModel>,
        val websiteCategories: List<WebsiteCategoryType>
    )
}
