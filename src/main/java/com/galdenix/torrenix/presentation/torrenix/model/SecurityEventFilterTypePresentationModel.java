/*
 * Lists the security event filter categories. NONE is declared first, so its ordinal is 0.
 */
package com.galdenix.torrenix.presentation.torrenix.model;

public enum SecurityEventFilterTypePresentationModel {
    NONE,
    AD_BLOCKING,
    ONLINE_PROTECTION,
    CONTENT_ACCESS,
    ANOMALY_DETECTION
}
