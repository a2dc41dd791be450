/*
 * Holds one BelleTraHistogramSummaryPresentationModel built from an empty list and six zero
 * values, shared as INSTANCE.
 */
package app.subscription;

import app.choice.BelleTraHistogramSummaryPresentationModel;

import kotlin.collections.CollectionsKt;

public final class EmptySubscription {

    public static final BelleTraHistogramSummaryPresentationModel INSTANCE = new BelleTraHistogramSummaryPresentationModel(CollectionsKt.emptyList(), 0, 0, 0, 0, 0, 0);
}
