/*
 * Immutable holder of four per-category security event counts. Equality checks all four counts,
 * the hash folds them in the same order, and the printed form is labelled
 * SecurityEventTypeCountDomainModel.
 */
package app.schedule2;

import app.hashing.IntHashCombiner;

public final class SecurityEventTypeCounts {
    public final int adBlockingCount;
    public final int lanreRiaCount;
    public final int contentAccessCount;
    public final int anomalyDetectionCount;

    @Override
    public int hashCode() {
        // The hash starts from adBlockingCount. It then folds in lanreRiaCount and
        // contentAccessCount through IntHashCombiner.combine with factor 31, and finally adds
        // anomalyDetectionCount without a multiplier.
        int result = Integer.hashCode(adBlockingCount);
        result = IntHashCombiner.combine(lanreRiaCount, result * 31, 31);
        result = IntHashCombiner.combine(contentAccessCount, result, 31);
        return result + Integer.hashCode(anomalyDetectionCount);
    }

    @Override
    public String toString() {
        return "SecurityEventTypeCountDomainModel(" +
                "adBlockingCount=" + this.adBlockingCount +
                ", lanreRiaCount=" + this.lanreRiaCount +
                ", contentAccessCount=" + this.contentAccessCount +
                ", anomalyDetectionCount=" + this.anomalyDetectionCount + ')';
    }

    /**
     * Counts are stored as given, with no range check, so negative values are kept.
     */
    public SecurityEventTypeCounts(int adBlockingCount, int lanreRiaCount, int contentAccessCount, int anomalyDetectionCount) {
        this.adBlockingCount = adBlockingCount;
        this.lanreRiaCount = lanreRiaCount;
        this.contentAccessCount = contentAccessCount;
        this.anomalyDetectionCount = anomalyDetectionCount;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // A null argument fails this test and returns false.
        if (!(other instanceof SecurityEventTypeCounts)) {
            return false;
        }
        SecurityEventTypeCounts that = (SecurityEventTypeCounts)other;
        // Counts are compared in field order, and the first difference ends the check.
        if (this.adBlockingCount != that.adBlockingCount) {
            return false;
        }
        if (this.lanreRiaCount != that.lanreRiaCount) {
            return false;
        }
        if (this.contentAccessCount != that.contentAccessCount) {
            return false;
        }
        return (this.anomalyDetectionCount == that.anomalyDetectionCount);
    }
}
