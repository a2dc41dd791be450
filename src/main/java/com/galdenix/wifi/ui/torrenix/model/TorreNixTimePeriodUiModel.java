/*
 * Offers three event-filter periods as a sealed, serializable type. Its only subclasses are the
 * 24-hour, 7-day and 30-day singletons, each holding the string resource id of its label. Because
 * the type is sealed, a pattern switch over it can cover all three cases without a default.
 */
package com.galdenix.wifi.ui.torrenix.model;

import com.plumewifi.plume.R;

import java.io.Serializable;

public abstract sealed class TorreNixTimePeriodUiModel implements Serializable
        permits TorreNixTimePeriodUiModel.Last24Hours, TorreNixTimePeriodUiModel.Last7Days, TorreNixTimePeriodUiModel.Last30Days {

    /**
     * A string resource id, not text. Resolve it with Resources.getString when displaying it.
     */
    public final int labelResId;

    public TorreNixTimePeriodUiModel(int labelResId) {
        this.labelResId = labelResId;
    }

    public static final class Last24Hours extends TorreNixTimePeriodUiModel {

        public static final Last24Hours instance = new Last24Hours();

        private Last24Hours() {
            super(R.string.guard_event_filter_period_daily);
        }

        /**
         * Deserialization hands back the shared instance instead of a copy, so == against instance
         * still holds after a serialization round trip. The other two periods do the same.
         */
        private Object readResolve() {
            return instance;
        }
    }

    public static final class Last7Days extends TorreNixTimePeriodUiModel {

        public static final Last7Days instance = new Last7Days();

        private Last7Days() {
            super(R.string.guard_event_filter_period_weekly);
        }

        private Object readResolve() {
            return instance;
        }
    }

    public static final class Last30Days extends TorreNixTimePeriodUiModel {

        public static final Last30Days instance = new Last30Days();

        private Last30Days() {
            super(R.string.guard_event_filter_period_monthly);
        }

        private Object readResolve() {
            return instance;
        }
    }
}
