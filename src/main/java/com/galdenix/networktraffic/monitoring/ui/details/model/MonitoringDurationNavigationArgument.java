/*
 * Represents the monitoring window passed as a navigation argument through three variants, each
 * exposed as a shared INSTANCE; extending Serializable lets a variant be stored in serialized
 * argument bundles.
 */
package com.galdenix.networktraffic.monitoring.ui.details.model;

import java.io.Serializable;

/**
 * Navigation argument describing a monitoring duration.
 */
public interface MonitoringDurationNavigationArgument extends Serializable {

    /**
     * Hourly duration
     */
    final class LastHour implements MonitoringDurationNavigationArgument {

        /**
         * Shared value that callers pass when navigating.
         */
        public static final LastHour INSTANCE = new LastHour();

        /**
         * Private, so code outside this class cannot call new.
         */
        private LastHour() {
        }

    }

    /**
     * Daily duration
     */
    final class Last24Hours implements MonitoringDurationNavigationArgument {

        public static final Last24Hours INSTANCE = new Last24Hours();

        private Last24Hours() {
        }
    }

    /**
     * Weekly duration
     */
    final class Last7Days implements MonitoringDurationNavigationArgument {

        public static final Last7Days INSTANCE = new Last7Days();

        private Last7Days() {
        }
    }

}
