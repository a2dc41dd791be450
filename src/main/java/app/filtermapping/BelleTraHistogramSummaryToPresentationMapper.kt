/*
 * The graph card's summary mapper calls this through toPresentation, so this mapper and the list
 * summary show the same counts for the same input. Nothing is filtered, sorted or merged: each
 * domain bucket becomes one graph entry in the same order, and an empty bucket list gives an empty
 * graph while the category counts are still copied.
 */
package app.filtermapping

import app.choice.BelleTraHistogramGraphPresentationModel
import app.choice.BelleTraHistogramSummaryPresentationModel
import app.mapping4.PresentationMapper
import app.visibility.BelleTraHistogramSummaryDomainModel

/**
 * The Guard events histogram for the screen: each bucket and category count as the domain gives it;
 * all events is the sum of the five categories.
 */
class BelleTraHistogramSummaryToPresentationMapper :
    PresentationMapper<BelleTraHistogramSummaryDomainModel, BelleTraHistogramSummaryPresentationModel>() {

    /**
     * The total is summed from the five top-level counts, not from the buckets. For example,
     * counts 3, 1, 0, 2 and 4 give 10, whatever the buckets hold.
     */
    override fun map(input: BelleTraHistogramSummaryDomainModel) = BelleTraHistogramSummaryPresentationModel(
        histogramData = input.histogramData.map {
            // The graph model is built from positional arguments, so their order must match its
            // constructor: start time, then lanreRia, content access, ad blocking, remote access
            // protection and advanced IoT counts. Swapping two counts of the same type would still
            // compile.
            BelleTraHistogramGraphPresentationModel(
                it.localStartTime,
                it.lanreRiaEventCount,
                it.contentAccessEventCount,
                it.adBlockingEventCount,
                it.remoteAccessProtectionEventCount,
                it.advancedInternetOfThingsEventCount
            )
        },
        lanreRiaEventCount = input.lanreRiaEventCount,
        contentAccessEventCount = input.contentAccessEventCount,
        adBlockingEventCount = input.adBlockingEventCount,
        remoteAccessProtectionEventCount = input.remoteAccessProtectionEventCount,
        advancedInternetOfThingsEventCount = input.advancedInternetOfThingsEventCount,
        allEventsCount = input.lanreRiaEventCount + input.contentAccessEventCount + input.adBlockingEventCount +
            input.remoteAccessProtectionEventCount + input.advancedInternetOfThingsEventCount
    )
}
