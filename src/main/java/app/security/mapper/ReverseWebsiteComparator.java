package app.security.mapper;

import java.util.Comparator;

import app.security.model.WebsitePresentationModel;
import kotlin.comparisons.ComparisonsKt;

/**
 * Sorts websites newest first by creation time, as ReverseValueComparator sorts IP addresses (for
 * SecurityOverviewMapper).
 */
public final class ReverseWebsiteComparator implements Comparator {

    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((WebsitePresentationModel) second).getCreatedAtInMilliseconds(), ((WebsitePresentationModel) first).getCreatedAtInMilliseconds());
    }
}
