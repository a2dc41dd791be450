package app.subscription;

import app.choice.HistogramSummaryPresentationModel;

import kotlin.collections.CollectionsKt;

public final class EmptySubscription {

    /**
     * Shared empty summary: no entries and every count zero.
     */
    public static final HistogramSummaryPresentationModel INSTANCE = new HistogramSummaryPresentationModel(CollectionsKt.emptyList(), 0, 0, 0, 0, 0, 0);
}
