/*
 * Declares two modifier constants, INCREMENT and DECREMENT, for timeout settings.
 */
package com.galdenix.wifi.domain.timeout.model;

public enum TimeoutSettingsModifier {
    INCREMENT,
    DECREMENT
}
