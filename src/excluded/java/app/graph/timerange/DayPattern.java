/*
 * Describes a one-day time pattern: a fixed day length in milliseconds and the first 24 labels
 * from a label provider. The one-day variant chooses its provider from a clock-format flag and
 * defines equality and hashing by that flag alone.
 */
package app.graph.timerange;

import androidx.recyclerview.widget.z_2;

import android.support.v4.media.d_2;

import chart.timelabels.LabelProvider;

import java.util.ArrayList;

public abstract class DayPattern {

    public final ArrayList hours;
    public final long dayMillis;

    public DayPattern(LabelProvider labelProvider) {
        // 86,400,000 ms is 24 h × 60 min × 60 s × 1000 ms.
        this.dayMillis = 86400000L;
        // Asks for 24 labels; the cast needs the provider to return an ArrayList, or construction
        // throws ClassCastException.
        this.hours = (ArrayList) labelProvider.firstLabels(24);
    }

    public static final class OneDayPattern extends DayPattern {

        public final boolean use24hFormat;

        public OneDayPattern(boolean use24hFormat) {
            super(new LabelProvider.EightAmFourPmLabels(use24hFormat));
            this.use24hFormat = use24hFormat;
        }

        @Override
        public final String toString() {
            return z_2.a(d_2.a("OneDay(use24hFormat="), use24hFormat, ')');
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // The instanceof test also returns false for null.
            if (!(o instanceof DayPattern.OneDayPattern)) {
                return false;
            }
            DayPattern.OneDayPattern other = (DayPattern.OneDayPattern) o;
            return use24hFormat == other.use24hFormat;
        }

        @Override
        public final int hashCode() {
            // Gives 1 for true and 0 for false, so equal objects, which share the flag, hash
            // alike.
            int result = this.use24hFormat ? 1 : 0;
            return result != 0 ? 1 : result;
        }
    }
}
