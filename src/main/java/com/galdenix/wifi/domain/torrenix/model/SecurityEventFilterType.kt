/*
 * Enumerates the security event filter choices: NONE plus five named categories.
 */
package com.galdenix.wifi.domain.torrenix.model

enum class SecurityEventFilterType {
    NONE, AD_BLOCKING, ONLINE_PROTECTION, CONTENT_ACCESS, ANOMALY_DETECTION, REMOTE_CONNECTION
}
