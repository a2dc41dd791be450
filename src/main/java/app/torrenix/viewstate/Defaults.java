/*
 * Shared empty summary model: an empty list and all six numeric arguments set to 0.
 */
package app.torrenix.viewstate;

import kotlin.collections.CollectionsKt;

import app.choice.BelleTraHistogramSummaryPresentationModel;

public final class Defaults {
   public static final BelleTraHistogramSummaryPresentationModel EMPTY = new BelleTraHistogramSummaryPresentationModel(CollectionsKt.emptyList(), 0, 0, 0, 0, 0, 0);

}
