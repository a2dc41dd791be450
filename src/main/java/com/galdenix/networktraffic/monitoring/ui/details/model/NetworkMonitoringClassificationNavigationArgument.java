/*
 * Represents the traffic classification passed as a navigation argument through three variants
 * (gaming, conferencing, streaming), each exposed as a shared INSTANCE field behind a private
 * constructor; extending Serializable lets a variant be stored in argument bundles.
 */
package com.galdenix.networktraffic.monitoring.ui.details.model;

import java.io.Serializable;

/**
 * Navigation argument describing a network monitoring classification.
 */
public interface NetworkMonitoringClassificationNavigationArgument extends Serializable {

    /**
     * Gaming classification
     */
    final class Gaming implements NetworkMonitoringClassificationNavigationArgument {

        /**
         * Callers pass this shared value rather than building their own.
         */
        public static final Gaming INSTANCE = new Gaming();

        private Gaming() {
        }
    }

    /**
     * Conferencing classification
     */
    final class Conferencing implements NetworkMonitoringClassificationNavigationArgument {

        public static final Conferencing INSTANCE = new Conferencing();

        private Conferencing() {
        }
    }

    /**
     * Streaming classification
     */
    final class Streaming implements NetworkMonitoringClassificationNavigationArgument {

        public static final Streaming INSTANCE = new Streaming();

        private Streaming() {
        }
    }

}
