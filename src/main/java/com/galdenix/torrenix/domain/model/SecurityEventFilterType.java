package com.galdenix.torrenix.domain.model;

/**
 * Six filter categories for security events, including NONE as a value.
 */
public enum SecurityEventFilterType {
    NONE,
    AD_BLOCKING,
    ONLINE_PROTECTION,
    CONTENT_ACCESS,
    ANOMALY_DETECTION,
    REMOTE_CONNECTION
}
