package analytics;

import kotlin.Pair;
import kotlin.TuplesKt;

import tracking.AnalyticsEvent;

/**
 * One event class covers both states; the flag chooses which state text is sent.
 */
public final class OutageGraphScreen extends AdaptEvent.AdaptAdvancedSettingsEvent.AdaptAdvancedSettingsScreenViewEvent {
    public final boolean isLoading;

    public OutageGraphScreen(boolean isLoading) {
        super("Network Outage - View - Outage Graph");
        this.isLoading = isLoading;
    }

    @Override
    public AnalyticsEvent properties() {
        Pair[] pairArr = new Pair[1];
        // A false flag sends "loading_complete", so it has to be set only once loading has ended.
        pairArr[0] = TuplesKt.to("state", this.isLoading ? "loading" : "loading_complete");
        return new AnalyticsEvent(pairArr);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof OutageGraphScreen) && this.isLoading == ((OutageGraphScreen) obj).isLoading;
        }
        return true;
    }

    /**
     * Returns 1 while loading and 0 otherwise, matching equals.
     */
    @Override
    public int hashCode() {
        boolean loading = this.isLoading;
        if (loading) {
            return 1;
        }
        return 0;
    }

    @Override
    public String toString() {
        // This text uses OutageGraph, not the full class name.
        StringBuilder sb = android.support.v4.media.d_2.a("OutageGraph(isLoading=");
        return androidx.recyclerview.widget.z_2.a(sb, this.isLoading, ')');
    }
}
