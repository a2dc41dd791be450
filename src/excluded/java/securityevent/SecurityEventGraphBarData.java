/*
 * Immutable holder of five per-category event counts. It has value equality over all five, a
 * matching hash, a total and a readable string form.
 */
package securityevent;

import app.report.json.IntHashCombiner;

import text.ToStringBuilder;

public final class SecurityEventGraphBarData {

    /**
     * A shared all-zero instance; because equals compares values, any other all-zero instance
     * equals it.
     */
    public static final SecurityEventGraphBarData empty = new SecurityEventGraphBarData(0, 0, 0, 0, 0);
    public final int adBlockingEventCount;
    public final int advancedInternetOfThingsEventCount;
    public final int contentAccessEventCount;
    public final int lanreRiaEventCount;
    public final int remoteAccessProtectionEventCount;

    public SecurityEventGraphBarData(int lanreRiaEventCount, int contentAccessEventCount, int adBlockingEventCount, int remoteAccessProtectionEventCount, int advancedInternetOfThingsEventCount) {
        this.lanreRiaEventCount = lanreRiaEventCount;
        this.contentAccessEventCount = contentAccessEventCount;
        this.adBlockingEventCount = adBlockingEventCount;
        this.remoteAccessProtectionEventCount = remoteAccessProtectionEventCount;
        this.advancedInternetOfThingsEventCount = advancedInternetOfThingsEventCount;
    }

    public final int getTotalEventCount() {
        // Sums the five counts in int arithmetic, so a total past Integer.MAX_VALUE wraps to a
        // negative number; counts 1, 2, 3, 4 and 5 give 15.
        return this.lanreRiaEventCount + this.contentAccessEventCount + this.adBlockingEventCount + this.remoteAccessProtectionEventCount + this.advancedInternetOfThingsEventCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Also rejects null, since instanceof is false for null.
        if (!(obj instanceof SecurityEventGraphBarData)) {
            return false;
        }
        SecurityEventGraphBarData securityEventGraphBarData = (SecurityEventGraphBarData) obj;
        // Objects are equal only when all five counts match.
        if (this.lanreRiaEventCount != securityEventGraphBarData.lanreRiaEventCount || this.contentAccessEventCount != securityEventGraphBarData.contentAccessEventCount || this.adBlockingEventCount != securityEventGraphBarData.adBlockingEventCount || this.remoteAccessProtectionEventCount != securityEventGraphBarData.remoteAccessProtectionEventCount || this.advancedInternetOfThingsEventCount != securityEventGraphBarData.advancedInternetOfThingsEventCount) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same five fields as equals, so equal objects hash alike. The first count's hash
        // times 31 seeds the chain, the next three counts are folded in through combineHash with
        // 31, and the last count's hash is added at the end.
        return Integer.hashCode(this.advancedInternetOfThingsEventCount) + IntHashCombiner.combineHash(this.remoteAccessProtectionEventCount, IntHashCombiner.combineHash(this.adBlockingEventCount, IntHashCombiner.combineHash(this.contentAccessEventCount, Integer.hashCode(this.lanreRiaEventCount) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Lists the counts in constructor order; ToStringBuilder.finish receives the last count
        // and the closing parenthesis.
        return ToStringBuilder.finish(android.support.v4.media.d_2.a("SecurityEventGraphBarData(lanreRiaEventCount=")
                .append(this.lanreRiaEventCount).append(", contentAccessEventCount=").append(this.contentAccessEventCount)
                .append(", adBlockingEventCount=").append(this.adBlockingEventCount)
                .append(", remoteAccessProtectionEventCount=").append(this.remoteAccessProtectionEventCount)
                .append(", advancedInternetOfThingsEventCount="),
                this.advancedInternetOfThingsEventCount, ')');
    }
}
