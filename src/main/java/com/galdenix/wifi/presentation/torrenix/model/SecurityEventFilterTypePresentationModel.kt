/*
 * Categories that security events can be filtered by, plus NONE.
 */
package com.galdenix.wifi.presentation.torrenix.model

enum class SecurityEventFilterTypePresentationModel {
    NONE,
    AD_BLOCKING,
    ONLINE_PROTECTION,
    CONTENT_ACCESS,
    ANOMALY_DETECTION
}
