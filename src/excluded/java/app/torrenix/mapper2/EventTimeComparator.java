/*
 * Compares HistogramGraphPresentationModel items by localStartTime. Each value is converted to an
 * instant in the mapper's current time zone.
 */
package app.torrenix.mapper2;

import com.galdenix.residential.ui.torrenix.mapper.BelleTraSummaryPresentationToGraphMapper;

import java.util.Comparator;

import app.choice.HistogramGraphPresentationModel;
import app.util3.KotlinBridgeUtils;
import kotlin.comparisons.ComparisonsKt;

public final class EventTimeComparator<T> implements Comparator {
	public final BelleTraSummaryPresentationToGraphMapper mapper;

	public EventTimeComparator(final BelleTraSummaryPresentationToGraphMapper mapper) {
		this.mapper = mapper;
	}

	@Override
	public final int compare(final Object a, final Object b) {
		// Elements that are not HistogramGraphPresentationModel throw ClassCastException. For
		// timestamps 300 and 300 the result is zero, and an earlier start gives a negative result.
		return ComparisonsKt.compareValues(KotlinBridgeUtils.toInstant2(((HistogramGraphPresentationModel) a).localStartTime, mapper.getCurrentTimeZone()).getTimestamp(), KotlinBridgeUtils.toInstant2(((HistogramGraphPresentationModel) b).localStartTime, mapper.getCurrentTimeZone()).getTimestamp());
	}
}
