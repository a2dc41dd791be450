/*
 * Carries five int event counts as an immutable value with field-by-field equality, a string form
 * naming each count, and a hash built from all five. The constructor stores the numbers as given,
 * so totalCount is neither derived from nor checked against the four type counts. A caller can
 * build one where they disagree, and equals treats it as a distinct value.
 */
package app.meldevex;

import intformat.ToStringBuilder;
import hashing.IntHashCombiner;

public final class SecurityEventTypeCountPresentationModel {
    public final int adBlockingCount;
    public final int lanreRiaCount;
    public final int contentAccessCount;
    public final int anomalyDetectionCount;
    public final int totalCount;

    /**
     * Accepts any ints, including negatives; no field is validated.
     */
    public SecurityEventTypeCountPresentationModel(int adBlockingCount, int lanreRiaCount, int contentAccessCount, int anomalyDetectionCount, int totalCount) {
        this.adBlockingCount = adBlockingCount;
        this.lanreRiaCount = lanreRiaCount;
        this.contentAccessCount = contentAccessCount;
        this.anomalyDetectionCount = anomalyDetectionCount;
        this.totalCount = totalCount;
    }

    @Override
    public final String toString() {
        // Builds the text up to "totalCount=" with StringBuilder, then passes the builder,
        // totalCount and ')' to ToStringBuilder.a, whose result is returned.
        return ToStringBuilder.a(new StringBuilder("SecurityEventTypeCountPresentationModel(adBlockingCount=")
                .append(adBlockingCount).append(", lanreRiaCount=").append(lanreRiaCount)
                .append(", contentAccessCount=").append(contentAccessCount).append(", anomalyDetectionCount=")
                .append(anomalyDetectionCount).append(", totalCount="), totalCount, ')');
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SecurityEventTypeCountPresentationModel)) {
            return false;
        }

        SecurityEventTypeCountPresentationModel model = (SecurityEventTypeCountPresentationModel) other;

        // Fields are compared in declaration order and the first mismatch returns false. Equal
        // type counts with a different totalCount are therefore unequal.
        if (adBlockingCount != model.adBlockingCount) {
            return false;
        }
        if (lanreRiaCount != model.lanreRiaCount) {
            return false;
        }
        if (contentAccessCount != model.contentAccessCount) {
            return false;
        }
        if (anomalyDetectionCount != model.anomalyDetectionCount) {
            return false;
        }
        return totalCount == model.totalCount;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so an adBlockingCount of 2 gives a seed of 62.
        // Each intermediate value is then threaded into IntHashCombiner.a together with the next
        // count and 31.
        int h = Integer.hashCode(adBlockingCount) * 31;
        int h1 = IntHashCombiner.a(lanreRiaCount, h, 31);
        int h2 = IntHashCombiner.a(contentAccessCount, h1, 31);
        int h3 = IntHashCombiner.a(anomalyDetectionCount, h2, 31);
        // totalCount's hash is added last, without a further combiner call.
        return Integer.hashCode(totalCount) + h3;
    }
}
