/*
 * Security event types shown in the presentation layer. They cover content profiles, ad blocking,
 * IoT protection, anomalies, blocked inbound or outbound IPs, and UNKNOWN.
 */
package com.galdenix.wifi.presentation.torrenix.model

enum class SecurityEventTypePresentationModel {
    WORK_APPROPRIATE,
    AD_BLOCKING,
    ADULT,
    ADOLESCENT,
    KIDS_AND_TEENAGERS,
    TEENAGERS,
    KIDS,
    SECURE_AND_PROTECT,
    IOT_PROTECT,
    IOT_PROTECT_BLACKLISTED_ROLLBACK,
    IOT_PROTECT_WHITELISTED_ANOMALY,
    IOT_PROTECT_BLACKLISTED_ANOMALY,
    ANOMALY_ROLLEDBACK,
    ANOMALY,
    INBOUND_IP_BLOCKED,
    OUTBOUND_IP_BLOCKED,
    UNKNOWN
}
