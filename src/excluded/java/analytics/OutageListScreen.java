package analytics;

import kotlin.Pair;
import kotlin.TuplesKt;

import tracking.AnalyticsEvent;

/**
 * One event class covers both states; the flag chooses which state text is sent.
 */
public final class OutageListScreen extends AdaptEvent.AdaptAdvancedSettingsEvent.AdaptAdvancedSettingsScreenViewEvent {
    public final boolean isLoading;

    public OutageListScreen(boolean isLoading) {
        super("Network Outage - View - Outage List");
        this.isLoading = isLoading;
    }

    @Override
    public AnalyticsEvent properties() {
        Pair[] pairArr = new Pair[1];
        // A false flag sends "loading_complete"; only a true flag sends "loading".
        pairArr[0] = TuplesKt.to("state", this.isLoading ? "loading" : "loading_complete");
        return new AnalyticsEvent(pairArr);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof OutageListScreen) && this.isLoading == ((OutageListScreen) obj).isLoading;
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
        // This text uses OutageList, not the full class name.
        StringBuilder sb = android.support.v4.media.d_2.a("OutageList(isLoading=");
        return androidx.recyclerview.widget.z_2.a(sb, this.isLoading, ')');
    }
}
