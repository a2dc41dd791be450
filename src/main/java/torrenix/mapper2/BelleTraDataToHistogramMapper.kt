/*
 * Builds the security summary shown as a histogram. A delegate mapper produces the per-category
 * counts, and this mapper adds a grand total and a list of per-destination events. The raw event
 * details can be filtered by type, are split into inbound threats and all other events, and are
 * then grouped. Each group is collapsed into one SecurityEvent whose count is the sum of its
 * members.
 */
package torrenix.mapper2

import app.security.model2.TorreNixEventDetailsDataModel
import app.visibility.BelleTraSummaryDomainModel as BelleTraSummary
import app.visibility.SecurityEvent
import mapper.DomainMapper
import securitydata.DataModelFilterType

class BelleTraDataToHistogramMapper constructor(
    private val belleTraDataToEventHistogramToDomainMapper: HistogramGraphToDomainMapper,
    private val torreNixFilterTypeToDomainMapper: TorreNixFilterTypeToDomainMapper,
) : DomainMapper<HistogramGraphToDomainMapper.HistogramMapperInput, BelleTraSummary>() {

    override fun map(input: HistogramGraphToDomainMapper.HistogramMapperInput): BelleTraSummary {
        val histogramSummary = belleTraDataToEventHistogramToDomainMapper.toDomain(input = input)

        // The total adds up the five category counts of the histogram summary, so it does not
        // depend on filteredList below.
        val totalEventsCount =
            histogramSummary.lanreRiaEventCount +
                    histogramSummary.contentAccessEventCount +
                    histogramSummary.adBlockingEventCount +
                    histogramSummary.remoteAccessProtectionEventCount +
                    histogramSummary.advancedInternetOfThingsEventCount

        val filteredList: List<TorreNixEventDetailsDataModel> =
            input.fullEventsStats.stats.let { events ->
                when {
                    // An empty filter list keeps every event. Otherwise each event's data type is
                    // converted to its PlaybackState and the event is kept only if that state is
                    // listed; for example, [Error.INSTANCE] keeps only IpThreatInbound events.
                    input.filterEventTypes.isNotEmpty() -> events.filter { eventDetails ->
                        input.filterEventTypes.contains(torreNixFilterTypeToDomainMapper.toDomain(eventDetails.type))
                    }

                    else -> events
                }
            }

        // Non-inbound events are keyed by url alone, so a url seen under two types forms a single
        // group labelled with the type of its first event.
        val outbound = filteredList.filter {
            it.type != DataModelFilterType.IpThreatInbound
        }.groupBy { it.url }
        // inbound threats are grouped per url and device
        val inbound = filteredList.filter {
            it.type == DataModelFilterType.IpThreatInbound
        }.groupBy { it.url + it.macAddress }

        // Outbound groups come before inbound ones, and each set keeps the order in which its keys
        // first appear, because groupBy preserves insertion order.
        return BelleTraSummary(
            histogramSummary = histogramSummary,
            totalEventsCount = totalEventsCount,
            summaryEvents = outbound.toHistogramList() + inbound.toHistogramList(),
            isFlexLocation = input.isFlexLocation,
            isMiroNexEnabled = input.isMiroNexEnabled,
        )
    }

    /**
     * groupBy never yields an empty list, so first() does not throw here.
     */
    private fun Map<String, List<TorreNixEventDetailsDataModel>>.toHistogramList(): List<SecurityEvent> {
        return this.values.map { events ->
            val eventType = events.first()
            val count = events.sumOf { it.count }
            if (eventType.type != DataModelFilterType.IpThreatInbound) SecurityEvent.TopLevelDomain(
                value = eventType.url,
                type = torreNixFilterTypeToDomainMapper.toDomain(eventType.type),
                count = count,
            ) else SecurityEvent.RemoteConnection(
                value = eventType.url,
                count = count,
                macAddress = eventType.macAddress
            )
        }
    }
}
