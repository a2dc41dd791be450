package analytics;

import kotlin.Pair;

import tracking.AnalyticsEvent;

/**
 * Not a singleton, because the toggle state is part of the event.
 */
public final class AutoCheckIspSection extends AdaptEvent.TapEvent.AdaptTapEvent {
    public final boolean isEnabled;

    public AutoCheckIspSection(boolean isEnabled) {
        super("ISP Network Details - Tap - Auto check section");
        this.isEnabled = isEnabled;
    }

    @Override
    public AnalyticsEvent properties() {
        Pair[] pairArr = new Pair[2];
        pairArr[0] = new Pair("card", "autocheck_info");
        // The action text is spelled "toogle_", not "toggle_", so it yields "toogle_on" or
        // "toogle_off".
        StringBuilder sb = android.support.v4.media.d_2.a("toogle_");
        sb.append(this.isEnabled ? "on" : "off");
        pairArr[1] = new Pair("action", sb.toString());
        return new AnalyticsEvent(pairArr);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof AutoCheckIspSection) && this.isEnabled == ((AutoCheckIspSection) obj).isEnabled;
        }
        return true;
    }

    /**
     * Returns 1 when enabled and 0 otherwise, matching equals.
     */
    @Override
    public int hashCode() {
        boolean enabled = this.isEnabled;
        if (enabled) {
            return 1;
        }
        return 0;
    }

    @Override
    public String toString() {
        // This text names AutoCheckIspSpeed rather than the class name.
        StringBuilder sb = android.support.v4.media.d_2.a("AutoCheckIspSpeed(isEnabled=");
        return androidx.recyclerview.widget.z_2.a(sb, this.isEnabled, ')');
    }
}
