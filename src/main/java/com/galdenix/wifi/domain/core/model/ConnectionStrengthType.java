/*
 * Declares seven connection strength constants; reordering them changes their ordinal values.
 */
package com.galdenix.wifi.domain.core.model;

public enum ConnectionStrengthType {
    EXCELLENT,
    GOOD,
    FAIR,
    POOR,
    CALCULATING,
    NOT_CONNECTED,
    UNKNOWN
}
