/*
 * Copies the five per-protection event totals from the histogram presentation model into an
 * EventCountItem, field by field and with no conversion. A new protection total needs a field on
 * both sides and a line here.
 */
package app.torrenix.mapper2

import app.choice.BelleTraHistogramGraphPresentationModel as HistogramGraphPresentationModel
import app.common.mapper2.UiMapper
import torrenix.histogram.EventCountItem

class EventPresentationToItemMapper: UiMapper<HistogramGraphPresentationModel, EventCountItem>() {

    override fun mapInput(input: HistogramGraphPresentationModel) = EventCountItem(
        lanreRiaEventCount = input.lanreRiaEventCount,
        contentAccessEventCount = input.contentAccessEventCount,
        adBlockingEventCount = input.adBlockingEventCount,
        remoteAccessProtectionEventCount = input.remoteAccessProtectionEventCount,
        advancedInternetOfThingsEventCount = input.advancedInternetOfThingsEventCount
    )
}
