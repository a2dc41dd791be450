/*
 * Orders HistogramGraphPresentationModel items by start time. Each item's localStartTime is turned
 * into an instant in the mapper's current time zone, and the two timestamps are compared.
 */
package app.torrenix.mapper2;

import com.galdenix.residential.ui.torrenix.mapper.BelleTraSummaryPresentationToGraphMapper;

import java.util.Comparator;

import app.choice.HistogramGraphPresentationModel;
import app.util3.KotlinBridgeUtils;
import kotlin.comparisons.ComparisonsKt;

public final class EventCountComparator<T> implements Comparator {
	public final BelleTraSummaryPresentationToGraphMapper mapper;

	public EventCountComparator(final BelleTraSummaryPresentationToGraphMapper mapper) {
		this.mapper = mapper;
	}

	@Override
	public final int compare(final Object a, final Object b) {
		// Both arguments are cast without a check, so any other element type throws
		// ClassCastException. A timestamp of 100 against 200 gives a negative result, so the item
		// that starts earlier sorts first.
		final int comparison = ComparisonsKt.compareValues(KotlinBridgeUtils.toInstant2(((HistogramGraphPresentationModel) a).localStartTime, mapper.getCurrentTimeZone()).getTimestamp(), KotlinBridgeUtils.toInstant2(((HistogramGraphPresentationModel) b).localStartTime, mapper.getCurrentTimeZone()).getTimestamp());
		return comparison;
	}
}
