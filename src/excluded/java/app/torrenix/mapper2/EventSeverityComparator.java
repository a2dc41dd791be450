/*
 * Sorts HistogramGraphPresentationModel items by their start timestamp. Each localStartTime is
 * converted with the mapper's current time zone and then compared.
 */
package app.torrenix.mapper2;

import com.galdenix.residential.ui.torrenix.mapper.BelleTraSummaryPresentationToGraphMapper;

import java.util.Comparator;

import app.choice.HistogramGraphPresentationModel;
import app.util3.KotlinBridgeUtils;
import kotlin.comparisons.ComparisonsKt;

public final class EventSeverityComparator<T> implements Comparator {
	public final BelleTraSummaryPresentationToGraphMapper mapper;

	public EventSeverityComparator(final BelleTraSummaryPresentationToGraphMapper mapper) {
		this.mapper = mapper;
	}

	@Override
	public final int compare(final Object a, final Object b) {
		// The arguments are cast without a check. The zone is read once for each side on every
		// comparison, and equal timestamps compare as zero, which leaves their order to the sort.
		return ComparisonsKt.compareValues(KotlinBridgeUtils.toInstant2(((HistogramGraphPresentationModel) a).localStartTime, mapper.getCurrentTimeZone()).getTimestamp(), KotlinBridgeUtils.toInstant2(((HistogramGraphPresentationModel) b).localStartTime, mapper.getCurrentTimeZone()).getTimestamp());
	}
}
